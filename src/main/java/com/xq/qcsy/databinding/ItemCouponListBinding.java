/*
 * Binds a row layout whose root is a LinearLayout and exposes eleven required descendants as final
 * fields. inflate creates the tree from R.layout.item_coupon_list and hands it to bind. bind looks
 * up each id in turn and stops at the first absent one with a NullPointerException naming it. If
 * all are found, it builds the instance with the root cast to LinearLayout.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ItemCouponListBinding implements ViewBinding {
  /**
   * The outer LinearLayout, obtained by casting the view passed to bind rather than by looking up
   * an id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView couponFactor;

  @NonNull
  public final TextView couponMoney;

  @NonNull
  public final LinearLayout couponScope;

  @NonNull
  public final TextView couponTime;

  @NonNull
  public final TextView couponType;

  @NonNull
  public final ImageView exceedIcon;

  @NonNull
  public final TextView fanwei;

  @NonNull
  public final TextView name;

  /**
   * A RelativeLayout found by id under the root; it is the last view checked in bind.
   */
  @NonNull
  public final RelativeLayout topBg;

  public ItemCouponListBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull TextView confirm, @NonNull TextView couponFactor, @NonNull TextView couponMoney,
      @NonNull LinearLayout couponScope, @NonNull TextView couponTime,
      @NonNull TextView couponType, @NonNull ImageView exceedIcon, @NonNull TextView fanwei,
      @NonNull TextView name, @NonNull RelativeLayout topBg) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.confirm = confirm;
    this.couponFactor = couponFactor;
    this.couponMoney = couponMoney;
    this.couponScope = couponScope;
    this.couponTime = couponTime;
    this.couponType = couponType;
    this.exceedIcon = exceedIcon;
    this.fanwei = fanwei;
    this.name = name;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes parent to the inflater only for layout params and attaches separately, so the root of
   * the returned binding is the item view. If attachToParent is true, parent must be non-null
   * because addView is called on it.
   */
  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.coupon_factor;
      TextView couponFactor = ViewBindings.findChildViewById(rootView, id);
      if (couponFactor == null) {
        break missingId;
      }

      id = R.id.coupon_money;
      TextView couponMoney = ViewBindings.findChildViewById(rootView, id);
      if (couponMoney == null) {
        break missingId;
      }

      id = R.id.coupon_scope;
      LinearLayout couponScope = ViewBindings.findChildViewById(rootView, id);
      if (couponScope == null) {
        break missingId;
      }

      id = R.id.coupon_time;
      TextView couponTime = ViewBindings.findChildViewById(rootView, id);
      if (couponTime == null) {
        break missingId;
      }

      id = R.id.coupon_type;
      TextView couponType = ViewBindings.findChildViewById(rootView, id);
      if (couponType == null) {
        break missingId;
      }

      id = R.id.exceed_icon;
      ImageView exceedIcon = ViewBindings.findChildViewById(rootView, id);
      if (exceedIcon == null) {
        break missingId;
      }

      id = R.id.fanwei;
      TextView fanwei = ViewBindings.findChildViewById(rootView, id);
      if (fanwei == null) {
        break missingId;
      }

      // R.id.name is also looked up by the classify text row, but lookups search only under this
      // root, so the two layouts do not pick up each other's views.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.top_bg;
      RelativeLayout topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; a root that is not a LinearLayout
      // still throws ClassCastException at this cast.
      return new ItemCouponListBinding((LinearLayout) rootView, arrowIcon, confirm, couponFactor,
          couponMoney, couponScope, couponTime, couponType, exceedIcon, fanwei, name, topBg);
    }
    // Example: if R.id.coupon_time is missing, the five earlier lookups pass, id is left at
    // R.id.coupon_time, and the message ends with id/coupon_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
