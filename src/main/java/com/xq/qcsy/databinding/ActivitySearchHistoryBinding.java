/*
 * Builds the search history screen's view tree and exposes its seven bound views. Both inflate
 * methods create the tree from R.layout.activity_search_history and hand its root to bind. bind
 * looks up every id in order and returns the filled object only if all are present; otherwise it
 * throws a NullPointerException naming the first gap. This layout has no title include, so no
 * nested binding is built.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivitySearchHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final LinearLayout deleteHistory;

  @NonNull
  public final EditText edGameText;

  @NonNull
  public final TextView search;

  /**
   * A TagFlowLayout from the com.zhy flowlayout library; bind requires the view under
   * search_history to be of this type or a subclass.
   */
  @NonNull
  public final TagFlowLayout searchHistory;

  /**
   * A Banner from the com.youth banner library, bound from search_hot_list_shu.
   */
  @NonNull
  public final Banner searchHotListShu;

  public ActivitySearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView clear, @NonNull LinearLayout deleteHistory, @NonNull EditText edGameText,
      @NonNull TextView search, @NonNull TagFlowLayout searchHistory,
      @NonNull Banner searchHotListShu) {
    this.rootView = rootView;
    this.back = back;
    this.clear = clear;
    this.deleteHistory = deleteHistory;
    this.edGameText = edGameText;
    this.search = search;
    this.searchHistory = searchHistory;
    this.searchHotListShu = searchHotListShu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; whether the root is added to it depends on
    // attachToParent alone.
    View root = inflater.inflate(R.layout.activity_search_history, parent, false);
    // Asking to attach with a null parent fails at addView, so a parent is needed whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the exception.
    int id;
    // Each assignment to id comes just before its lookup. If clear is missing, for example, back
    // was found, id equals R.id.clear, and the five later ids are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.delete_history;
      LinearLayout deleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistory == null) {
        break missingId;
      }

      id = R.id.ed_game_text;
      EditText edGameText = ViewBindings.findChildViewById(rootView, id);
      if (edGameText == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_history;
      TagFlowLayout searchHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchHistory == null) {
        break missingId;
      }

      id = R.id.search_hot_list_shu;
      Banner searchHotListShu = ViewBindings.findChildViewById(rootView, id);
      if (searchHotListShu == null) {
        break missingId;
      }

      // At this point every local is non-null. The root cast requires the layout's top view to be
      // a LinearLayout.
      return new ActivitySearchHistoryBinding((LinearLayout) rootView, back, clear, deleteHistory,
          edGameText, search, searchHistory, searchHotListShu);
    }
    // The name comes from the root's own Resources, so the message shows the resource name rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
