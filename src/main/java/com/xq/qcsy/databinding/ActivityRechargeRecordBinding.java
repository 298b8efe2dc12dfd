/*
 * Builds the recharge record screen's view tree and exposes its three children as fields. Both
 * inflate methods create the tree from R.layout.activity_recharge_record and pass its root to
 * bind. bind looks up the list, the refresh layout and the title view, in that order, and wraps
 * the title in its own binding. It either returns a filled binding or throws on the first view it
 * cannot find.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xq.zkc.R;

public final class ActivityRechargeRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final SmartRefreshLayout smart;

  /**
   * Holds the object LayoutTitleBarBinding.bind built over the title view, not the view itself, so
   * the title's children are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding title;

  public ActivityRechargeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recordList, @NonNull SmartRefreshLayout smart,
      @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.recordList = recordList;
    this.smart = smart;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for its layout params, but attaching is always left to the next
    // lines, so attachToParent alone decides whether the view is added.
    View root = inflater.inflate(R.layout.activity_recharge_record, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.record_list;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smart = ViewBindings.findChildViewById(rootView, id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      // This line is reached only when all three lookups found a view. The cast then requires the
      // inflated root to be a LinearLayout.
      return new ActivityRechargeRecordBinding((LinearLayout) rootView, recordList, smart,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
