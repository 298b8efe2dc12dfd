/*
 * Binds the activity_withdraw layout, a LinearLayout root with nine required children, to typed
 * non-null fields. These include a RecyclerView and an included title bar that is wrapped in its
 * own LayoutTitleBarBinding. Both inflate overloads end in bind, which builds the object only when
 * every lookup succeeds and otherwise throws, naming the first missing id.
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

import com.xq.zkc.R;

/**
 * Every field is final and set once by the constructor without checks, so callers get the non-null
 * guarantee only from bind.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView allWithdraw;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView descList;

  @NonNull
  public final EditText edMoney;

  @NonNull
  public final TextView money;

  @NonNull
  public final ImageView settingImg;

  @NonNull
  public final RelativeLayout settingSettlementAccountNo;

  @NonNull
  public final TextView settingText;

  /**
   * This is a nested binding, not a View, so the included layout's children are reached through
   * it.
   */
  @NonNull
  public final LayoutTitleBarBinding title;

  public ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull TextView allWithdraw,
      @NonNull TextView confirm, @NonNull RecyclerView descList, @NonNull EditText edMoney,
      @NonNull TextView money, @NonNull ImageView settingImg,
      @NonNull RelativeLayout settingSettlementAccountNo, @NonNull TextView settingText,
      @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.allWithdraw = allWithdraw;
    this.confirm = confirm;
    this.descList = descList;
    this.edMoney = edMoney;
    this.money = money;
    this.settingImg = settingImg;
    this.settingSettlementAccountNo = settingSettlementAccountNo;
    this.settingText = settingText;
    this.title = title;
  }

  /**
   * Returns the LinearLayout given to bind, typed so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root for bind, and parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout or the final cast throws ClassCastException; a child whose
   * class differs from its variable throws at that assignment.
   */
  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first null ends this block with id naming it; if both desc_list and title were missing,
    // desc_list would be reported because it comes first.
    missingId: {
      id = R.id.all_withdraw;
      TextView allWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (allWithdraw == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.desc_list;
      RecyclerView descList = ViewBindings.findChildViewById(rootView, id);
      if (descList == null) {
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

      id = R.id.setting_img;
      ImageView settingImg = ViewBindings.findChildViewById(rootView, id);
      if (settingImg == null) {
        break missingId;
      }

      // The id keeps its mixed-case resource name, while the field name is camel case.
      id = R.id.setting_settlement_account_No;
      RelativeLayout settingSettlementAccountNo = ViewBindings.findChildViewById(rootView, id);
      if (settingSettlementAccountNo == null) {
        break missingId;
      }

      id = R.id.setting_text;
      TextView settingText = ViewBindings.findChildViewById(rootView, id);
      if (settingText == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Because title is the last lookup, LayoutTitleBarBinding.bind runs only after every other
      // view has been found, and any exception it throws propagates out.
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      return new ActivityWithdrawBinding((LinearLayout) rootView, allWithdraw, confirm, descList,
          edMoney, money, settingImg, settingSettlementAccountNo, settingText, binding_title);
    }
    // getResourceName turns the numeric id into its readable resource name; the String may share
    // the label's name because labels are a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
