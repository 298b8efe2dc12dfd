/*
 * Gives the coupon sheet typed access to its close button and its list. bind fills both from views
 * found under the root in declaration order. It fails at the first absent one, and the exception
 * names that view's resource id. A returned binding therefore always holds both views.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

/**
 * Binding for R.layout.dialog_coupon_list: the coupon sheet's close button and list.
 */
public final class DialogCouponListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView couponList;

  public DialogCouponListBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView couponList) {
    this.rootView = rootView;
    this.close = close;
    this.couponList = couponList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponListBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    missingId: {
      // close is checked before coupon_list, so if both are absent only close is reported.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.coupon_list;
      // The id's view must be a RecyclerView; a view of another type there fails with
      // ClassCastException, not the missing-view error.
      RecyclerView couponList = ViewBindings.findChildViewById(rootView, id);
      if (couponList == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout.
      return new DialogCouponListBinding((LinearLayout) rootView, close, couponList);
    }
    // The resource name is looked up from the same resources the root was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
