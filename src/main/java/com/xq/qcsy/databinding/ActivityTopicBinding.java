/*
 * Typed view access for the topic screen: a header image, a description container, a game
 * RecyclerView inside a SmartRefreshLayout, and the included title bar. inflate produces the tree
 * and calls bind. bind checks each id in turn and throws naming the first missing one. A returned
 * binding has all fields non-null.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xq.zkc.R;

public final class ActivityTopicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout desc;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * A nested binding for the included title bar; its child views are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding title;

  @NonNull
  public final ImageView topImg;

  public ActivityTopicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout desc,
      @NonNull RecyclerView gameList, @NonNull SmartRefreshLayout smartLayout,
      @NonNull LayoutTitleBarBinding title, @NonNull ImageView topImg) {
    this.rootView = rootView;
    this.desc = desc;
    this.gameList = gameList;
    this.smartLayout = smartLayout;
    this.title = title;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation; the later addView attaches manually and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of this block to the throw below, naming the id assigned just
    // before that lookup.
    missingId: {
      id = R.id.desc;
      LinearLayout desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.game_list;
      RecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title is wrapped before top_img is looked up, so LayoutTitleBarBinding.bind runs even
      // when top_img turns out to be missing.
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      id = R.id.top_img;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which fails with ClassCastException if the layout root is
      // another type.
      return new ActivityTopicBinding((LinearLayout) rootView, desc, gameList, smartLayout,
          binding_title, topImg);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
