/*
 * Builds the revenue and expenditure records screen's view tree and exposes its seven bound parts.
 * Both inflate methods create the tree from R.layout.activity_revenue_and_expenditure_records and
 * hand its root to bind. bind searches below that root for each required id in order and wraps the
 * title view in its own binding. It returns the filled object or throws a NullPointerException
 * naming the first absent id.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ActivityRevenueAndExpenditureRecordsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout expend;

  /**
   * Typed only as View, so the layout may put any kind of view under expend_img without breaking
   * bind.
   */
  @NonNull
  public final View expendImg;

  @NonNull
  public final RecyclerView list;

  /**
   * This is the androidx SwipeRefreshLayout, unlike the SmartRefreshLayout used by some sibling
   * screens.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout revenue;

  @NonNull
  public final View revenueImg;

  @NonNull
  public final LayoutTitleBarBinding title;

  public ActivityRevenueAndExpenditureRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expend, @NonNull View expendImg, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull LinearLayout revenue,
      @NonNull View revenueImg, @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.expend = expend;
    this.expendImg = expendImg;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.revenue = revenue;
    this.revenueImg = revenueImg;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRevenueAndExpenditureRecordsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRevenueAndExpenditureRecordsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_revenue_and_expenditure_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRevenueAndExpenditureRecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.expend;
      // findChildViewById is generic, so the assignment casts the result to LinearLayout. A view
      // of another type under this id causes a ClassCastException here rather than the
      // missing-view message.
      LinearLayout expend = ViewBindings.findChildViewById(rootView, id);
      if (expend == null) {
        break missingId;
      }

      id = R.id.expend_img;
      // Kept as a plain View, so no cast can fail here; only absence is checked.
      View expendImg = ViewBindings.findChildViewById(rootView, id);
      if (expendImg == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.revenue;
      LinearLayout revenue = ViewBindings.findChildViewById(rootView, id);
      if (revenue == null) {
        break missingId;
      }

      id = R.id.revenue_img;
      View revenueImg = ViewBindings.findChildViewById(rootView, id);
      if (revenueImg == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      // Reached only after all seven lookups succeed. The root must itself be a LinearLayout for
      // this cast to pass.
      return new ActivityRevenueAndExpenditureRecordsBinding((LinearLayout) rootView, expend,
          expendImg, list, refreshLayout, revenue, revenueImg, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
