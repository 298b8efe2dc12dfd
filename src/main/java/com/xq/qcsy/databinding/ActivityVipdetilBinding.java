/*
 * Binds the views of the activity_vipdetil layout, a RelativeLayout root with seventeen required
 * children, to typed non-null fields. Both inflate overloads end in bind, and bind can also take a
 * root that was inflated elsewhere. bind checks each id in turn and builds the object only when
 * all of them are found; otherwise it throws, naming the first missing id. Unlike the bindings
 * here that include a title bar, every child in this layout is a plain widget, so no nested
 * binding is built and title is a TextView.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

/**
 * Every field is final and set once by the constructor, which does not check its arguments, so
 * callers get the non-null guarantee only from bind.
 */
public final class ActivityVipdetilBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView chengzhangDesc;

  @NonNull
  public final TextView couponMoney;

  @NonNull
  public final TextView couponMoneyNext;

  @NonNull
  public final TextView couponNextTime;

  @NonNull
  public final TextView couponReceive;

  @NonNull
  public final TextView couponReceiveNext;

  @NonNull
  public final TextView couponTime;

  @NonNull
  public final LinearLayout futureReceive;

  @NonNull
  public final ProgressBar horiProgress;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView keyongImg;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nowReceive;

  /**
   * Here this is an ordinary TextView found directly under the root, not a wrapped include.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final ImageView vipImg;

  public ActivityVipdetilBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView chengzhangDesc, @NonNull TextView couponMoney,
      @NonNull TextView couponMoneyNext, @NonNull TextView couponNextTime,
      @NonNull TextView couponReceive, @NonNull TextView couponReceiveNext,
      @NonNull TextView couponTime, @NonNull LinearLayout futureReceive,
      @NonNull ProgressBar horiProgress, @NonNull ImageView img, @NonNull ImageView keyongImg,
      @NonNull TextView name, @NonNull LinearLayout nowReceive, @NonNull TextView title,
      @NonNull TextView vipDesc, @NonNull ImageView vipImg) {
    this.rootView = rootView;
    this.back = back;
    this.chengzhangDesc = chengzhangDesc;
    this.couponMoney = couponMoney;
    this.couponMoneyNext = couponMoneyNext;
    this.couponNextTime = couponNextTime;
    this.couponReceive = couponReceive;
    this.couponReceiveNext = couponReceiveNext;
    this.couponTime = couponTime;
    this.futureReceive = futureReceive;
    this.horiProgress = horiProgress;
    this.img = img;
    this.keyongImg = keyongImg;
    this.name = name;
    this.nowReceive = nowReceive;
    this.title = title;
    this.vipDesc = vipDesc;
    this.vipImg = vipImg;
  }

  /**
   * Returns the RelativeLayout that bind was given, typed narrowly so no cast is needed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root's layout parameters do not come from any
   * container.
   */
  @NonNull
  public static ActivityVipdetilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipdetilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means parent only supplies layout parameters, and the returned View is
    // the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_vipdetil, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout or the cast in the return throws ClassCastException; a child
   * whose id matches but whose class differs from its variable throws at that assignment.
   */
  @NonNull
  public static ActivityVipdetilBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each break lands after this block with id still set to the failed lookup; for example, if
    // coupon_time and vip_img were both absent, the message would name coupon_time because it is
    // looked up first.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.chengzhang_desc;
      TextView chengzhangDesc = ViewBindings.findChildViewById(rootView, id);
      if (chengzhangDesc == null) {
        break missingId;
      }

      id = R.id.coupon_money;
      TextView couponMoney = ViewBindings.findChildViewById(rootView, id);
      if (couponMoney == null) {
        break missingId;
      }

      id = R.id.coupon_money_next;
      TextView couponMoneyNext = ViewBindings.findChildViewById(rootView, id);
      if (couponMoneyNext == null) {
        break missingId;
      }

      id = R.id.coupon_next_time;
      TextView couponNextTime = ViewBindings.findChildViewById(rootView, id);
      if (couponNextTime == null) {
        break missingId;
      }

      id = R.id.coupon_receive;
      TextView couponReceive = ViewBindings.findChildViewById(rootView, id);
      if (couponReceive == null) {
        break missingId;
      }

      id = R.id.coupon_receive_next;
      TextView couponReceiveNext = ViewBindings.findChildViewById(rootView, id);
      if (couponReceiveNext == null) {
        break missingId;
      }

      id = R.id.coupon_time;
      TextView couponTime = ViewBindings.findChildViewById(rootView, id);
      if (couponTime == null) {
        break missingId;
      }

      id = R.id.future_receive;
      LinearLayout futureReceive = ViewBindings.findChildViewById(rootView, id);
      if (futureReceive == null) {
        break missingId;
      }

      id = R.id.hori_progress;
      ProgressBar horiProgress = ViewBindings.findChildViewById(rootView, id);
      if (horiProgress == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.keyong_img;
      ImageView keyongImg = ViewBindings.findChildViewById(rootView, id);
      if (keyongImg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.now_receive;
      LinearLayout nowReceive = ViewBindings.findChildViewById(rootView, id);
      if (nowReceive == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vip_desc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      id = R.id.vip_img;
      ImageView vipImg = ViewBindings.findChildViewById(rootView, id);
      if (vipImg == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return non-null, so a partly filled binding is
      // never created.
      return new ActivityVipdetilBinding((RelativeLayout) rootView, back, chengzhangDesc,
          couponMoney, couponMoneyNext, couponNextTime, couponReceive, couponReceiveNext,
          couponTime, futureReceive, horiProgress, img, keyongImg, name, nowReceive, title, vipDesc,
          vipImg);
    }
    // getResourceName converts the numeric id into its readable resource name, and the label and
    // this String can share a name because labels are a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
