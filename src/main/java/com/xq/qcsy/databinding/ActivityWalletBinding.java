/*
 * Binds the views of the activity_wallet layout, a RelativeLayout root with sixteen required
 * children, to typed non-null fields. Both inflate overloads end in bind, which looks up each id
 * in a fixed order and wraps the included title view in a LayoutTitleBarBinding. The object is
 * built only if every lookup succeeds; otherwise bind throws, naming the first id it could not
 * find.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout alipay;

  @NonNull
  public final ImageView alipayImg;

  @NonNull
  public final ImageView alipayTitle;

  @NonNull
  public final EditText edMoney;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView money100;

  @NonNull
  public final TextView money1000;

  @NonNull
  public final TextView money200;

  @NonNull
  public final TextView money2000;

  @NonNull
  public final TextView money50;

  @NonNull
  public final TextView money500;

  @NonNull
  public final TextView recharge;

  /**
   * This is a nested binding, not a View, so the children of the included layout are reached
   * through it.
   */
  @NonNull
  public final LayoutTitleBarBinding title;

  @NonNull
  public final ImageView weixinImg;

  @NonNull
  public final ImageView weixinTitle;

  @NonNull
  public final RelativeLayout weixinpay;

  public ActivityWalletBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout alipay,
      @NonNull ImageView alipayImg, @NonNull ImageView alipayTitle, @NonNull EditText edMoney,
      @NonNull TextView money, @NonNull TextView money100, @NonNull TextView money1000,
      @NonNull TextView money200, @NonNull TextView money2000, @NonNull TextView money50,
      @NonNull TextView money500, @NonNull TextView recharge, @NonNull LayoutTitleBarBinding title,
      @NonNull ImageView weixinImg, @NonNull ImageView weixinTitle,
      @NonNull RelativeLayout weixinpay) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.alipayImg = alipayImg;
    this.alipayTitle = alipayTitle;
    this.edMoney = edMoney;
    this.money = money;
    this.money100 = money100;
    this.money1000 = money1000;
    this.money200 = money200;
    this.money2000 = money2000;
    this.money50 = money50;
    this.money500 = money500;
    this.recharge = recharge;
    this.title = title;
    this.weixinImg = weixinImg;
    this.weixinTitle = weixinTitle;
    this.weixinpay = weixinpay;
  }

  /**
   * Returns the RelativeLayout passed to bind, typed so no cast is needed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies the root's layout parameters, and the result
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root, which bind requires; parent,
    // when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout or the final cast throws ClassCastException; a child whose
   * class differs from its variable throws at that assignment.
   */
  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in the order written, and the first null ends the block with id still naming it;
    // for instance, if money_50 and money_200 were both missing, the message would name money_200
    // because it is checked first.
    missingId: {
      id = R.id.alipay;
      RelativeLayout alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.alipay_img;
      ImageView alipayImg = ViewBindings.findChildViewById(rootView, id);
      if (alipayImg == null) {
        break missingId;
      }

      id = R.id.alipay_title;
      ImageView alipayTitle = ViewBindings.findChildViewById(rootView, id);
      if (alipayTitle == null) {
        break missingId;
      }

      id = R.id.ed_money;
      EditText edMoney = ViewBindings.findChildViewById(rootView, id);
      if (edMoney == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.money_100;
      TextView money100 = ViewBindings.findChildViewById(rootView, id);
      if (money100 == null) {
        break missingId;
      }

      id = R.id.money_1000;
      TextView money1000 = ViewBindings.findChildViewById(rootView, id);
      if (money1000 == null) {
        break missingId;
      }

      id = R.id.money_200;
      TextView money200 = ViewBindings.findChildViewById(rootView, id);
      if (money200 == null) {
        break missingId;
      }

      id = R.id.money_2000;
      TextView money2000 = ViewBindings.findChildViewById(rootView, id);
      if (money2000 == null) {
        break missingId;
      }

      id = R.id.money_50;
      TextView money50 = ViewBindings.findChildViewById(rootView, id);
      if (money50 == null) {
        break missingId;
      }

      id = R.id.money_500;
      TextView money500 = ViewBindings.findChildViewById(rootView, id);
      if (money500 == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View and then wrapped; anything LayoutTitleBarBinding.bind throws
      // propagates out before the three remaining ids are checked.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      id = R.id.weixin_img;
      ImageView weixinImg = ViewBindings.findChildViewById(rootView, id);
      if (weixinImg == null) {
        break missingId;
      }

      id = R.id.weixin_title;
      ImageView weixinTitle = ViewBindings.findChildViewById(rootView, id);
      if (weixinTitle == null) {
        break missingId;
      }

      id = R.id.weixinpay;
      RelativeLayout weixinpay = ViewBindings.findChildViewById(rootView, id);
      if (weixinpay == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, so no partly filled binding is
      // created.
      return new ActivityWalletBinding((RelativeLayout) rootView, alipay, alipayImg, alipayTitle,
          edMoney, money, money100, money1000, money200, money2000, money50, money500, recharge,
          binding_title, weixinImg, weixinTitle, weixinpay);
    }
    // getResourceName converts the numeric id into its readable resource name for the message; the
    // String can share the label's name because labels are a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
