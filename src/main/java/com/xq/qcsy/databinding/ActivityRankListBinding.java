/*
 * Binds the activity_rank_list layout, whose two looked-up children are each wrapped in a nested
 * binding: rank_list in MoudleIndexRankListBinding and title in LayoutTitleBarBinding. bind finds
 * rank_list and then title, and throws a NullPointerException naming whichever is missing first.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ActivityRankListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a view, so the list's inner views are reached through
   * rankList's own fields.
   */
  @NonNull
  public final MoudleIndexRankListBinding rankList;

  @NonNull
  public final LayoutTitleBarBinding title;

  public ActivityRankListBinding(@NonNull LinearLayout rootView,
      @NonNull MoudleIndexRankListBinding rankList, @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.rankList = rankList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rank_list;
      View rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }
      // Built before title is looked up, so a failure inside this nested bind surfaces before the
      // title check.
      MoudleIndexRankListBinding binding_rankList = MoudleIndexRankListBinding.bind(rankList);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityRankListBinding((LinearLayout) rootView, binding_rankList, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
