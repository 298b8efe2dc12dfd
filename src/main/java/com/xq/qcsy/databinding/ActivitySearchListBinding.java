/*
 * Builds the search results screen's view tree and exposes its eight bound views. Both inflate
 * methods create the tree from R.layout.activity_search_list and hand its root to bind. bind
 * checks back, the two empty-view containers with their request_game texts, the list, the refresh
 * layout and the keyword field, in that order. It returns the filled object only when all eight
 * exist; otherwise it throws a NullPointerException naming the first one missing.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xq.zkc.R;

public final class ActivitySearchListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * empty_view and rv_empty_view are separate required RelativeLayouts; bind fails if either is
   * missing, even if only one is ever shown.
   */
  @NonNull
  public final RelativeLayout emptyView;

  /**
   * Paired with emptyView, as rvRequestGame is with rvEmptyView; both texts are required ids.
   */
  @NonNull
  public final TextView requestGame;

  @NonNull
  public final RelativeLayout rvEmptyView;

  @NonNull
  public final TextView rvRequestGame;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final EditText tvKeyword;

  public ActivitySearchListBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout emptyView, @NonNull TextView requestGame,
      @NonNull RelativeLayout rvEmptyView, @NonNull TextView rvRequestGame,
      @NonNull RecyclerView searchList, @NonNull SmartRefreshLayout smartLayout,
      @NonNull EditText tvKeyword) {
    this.rootView = rootView;
    this.back = back;
    this.emptyView = emptyView;
    this.requestGame = requestGame;
    this.rvEmptyView = rvEmptyView;
    this.rvRequestGame = rvRequestGame;
    this.searchList = searchList;
    this.smartLayout = smartLayout;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchListBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the exception.
    int id;
    // Order matters only for which id is reported. If both rv_empty_view and search_list are
    // missing, the message names rv_empty_view, because the lookup loop stops there.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.request_game;
      TextView requestGame = ViewBindings.findChildViewById(rootView, id);
      if (requestGame == null) {
        break missingId;
      }

      id = R.id.rv_empty_view;
      RelativeLayout rvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rvEmptyView == null) {
        break missingId;
      }

      id = R.id.rv_request_game;
      TextView rvRequestGame = ViewBindings.findChildViewById(rootView, id);
      if (rvRequestGame == null) {
        break missingId;
      }

      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.smart_layout;
      // The generic lookup casts to SmartRefreshLayout. A different view type under smart_layout
      // throws ClassCastException here, not the missing-view message.
      SmartRefreshLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      EditText tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the root must be a LinearLayout for the
      // cast.
      return new ActivitySearchListBinding((LinearLayout) rootView, back, emptyView, requestGame,
          rvEmptyView, rvRequestGame, searchList, smartLayout, tvKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
