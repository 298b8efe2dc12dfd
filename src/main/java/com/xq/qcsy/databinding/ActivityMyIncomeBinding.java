/*
 * Turns the activity_my_income layout into typed references to eighteen views plus the root.
 * Income and invite each have a layout, a list, and a record image, text and layout. Alongside
 * them sit two refresh containers, several money and withdraw text views, a top title and the
 * included title bar. Both inflate overloads end in bind, which resolves every id before building
 * the object, so a binding either holds all views or is not created.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xq.zkc.R;

public final class ActivityMyIncomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout incomeLayout;

  @NonNull
  public final RecyclerView incomeList;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; inviteRecordImg
   * below is the same.
   */
  @NonNull
  public final View incomeRecordImg;

  @NonNull
  public final LinearLayout incomeRecordLayout;

  @NonNull
  public final TextView incomeRecordText;

  @NonNull
  public final TextView incomeTopTitle;

  @NonNull
  public final LinearLayout inviteLayout;

  @NonNull
  public final RecyclerView inviteList;

  @NonNull
  public final View inviteRecordImg;

  @NonNull
  public final LinearLayout inviteRecordLayout;

  @NonNull
  public final TextView inviteRecordText;

  @NonNull
  public final TextView nowIncomeMoney;

  /**
   * Bound from refresh_layout, while refreshLayoutInvite is bound from refresh_layout_invite, so
   * the two fields are distinct SmartRefreshLayout instances.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayoutInvite;

  /**
   * Holds the included title layout's binding, not the raw included view.
   */
  @NonNull
  public final LayoutTitleBarBinding title;

  @NonNull
  public final TextView totalIncome;

  @NonNull
  public final TextView withdraw;

  @NonNull
  public final TextView withdrawMoney;

  public ActivityMyIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout incomeLayout, @NonNull RecyclerView incomeList,
      @NonNull View incomeRecordImg, @NonNull LinearLayout incomeRecordLayout,
      @NonNull TextView incomeRecordText, @NonNull TextView incomeTopTitle,
      @NonNull LinearLayout inviteLayout, @NonNull RecyclerView inviteList,
      @NonNull View inviteRecordImg, @NonNull LinearLayout inviteRecordLayout,
      @NonNull TextView inviteRecordText, @NonNull TextView nowIncomeMoney,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SmartRefreshLayout refreshLayoutInvite,
      @NonNull LayoutTitleBarBinding title, @NonNull TextView totalIncome,
      @NonNull TextView withdraw, @NonNull TextView withdrawMoney) {
    this.rootView = rootView;
    this.incomeLayout = incomeLayout;
    this.incomeList = incomeList;
    this.incomeRecordImg = incomeRecordImg;
    this.incomeRecordLayout = incomeRecordLayout;
    this.incomeRecordText = incomeRecordText;
    this.incomeTopTitle = incomeTopTitle;
    this.inviteLayout = inviteLayout;
    this.inviteList = inviteList;
    this.inviteRecordImg = inviteRecordImg;
    this.inviteRecordLayout = inviteRecordLayout;
    this.inviteRecordText = inviteRecordText;
    this.nowIncomeMoney = nowIncomeMoney;
    this.refreshLayout = refreshLayout;
    this.refreshLayoutInvite = refreshLayoutInvite;
    this.title = title;
    this.totalIncome = totalIncome;
    this.withdraw = withdraw;
    this.withdrawMoney = withdrawMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which is what bind needs.
    // Attaching is done by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIncomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, so when several views are absent only
      // the first in that order is reported. For example, if invite_list and withdraw are both
      // missing, id still holds R.id.invite_list at the break and the message names invite_list.
      id = R.id.income_layout;
      LinearLayout incomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeLayout == null) {
        break missingId;
      }

      id = R.id.income_list;
      RecyclerView incomeList = ViewBindings.findChildViewById(rootView, id);
      if (incomeList == null) {
        break missingId;
      }

      id = R.id.income_record_img;
      View incomeRecordImg = ViewBindings.findChildViewById(rootView, id);
      if (incomeRecordImg == null) {
        break missingId;
      }

      id = R.id.income_record_layout;
      LinearLayout incomeRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeRecordLayout == null) {
        break missingId;
      }

      id = R.id.income_record_text;
      TextView incomeRecordText = ViewBindings.findChildViewById(rootView, id);
      if (incomeRecordText == null) {
        break missingId;
      }

      id = R.id.income_top_title;
      TextView incomeTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (incomeTopTitle == null) {
        break missingId;
      }

      id = R.id.invite_layout;
      LinearLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.invite_list;
      RecyclerView inviteList = ViewBindings.findChildViewById(rootView, id);
      if (inviteList == null) {
        break missingId;
      }

      id = R.id.invite_record_img;
      View inviteRecordImg = ViewBindings.findChildViewById(rootView, id);
      if (inviteRecordImg == null) {
        break missingId;
      }

      id = R.id.invite_record_layout;
      LinearLayout inviteRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (inviteRecordLayout == null) {
        break missingId;
      }

      id = R.id.invite_record_text;
      TextView inviteRecordText = ViewBindings.findChildViewById(rootView, id);
      if (inviteRecordText == null) {
        break missingId;
      }

      id = R.id.now_income_money;
      TextView nowIncomeMoney = ViewBindings.findChildViewById(rootView, id);
      if (nowIncomeMoney == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout_invite;
      SmartRefreshLayout refreshLayoutInvite = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayoutInvite == null) {
        break missingId;
      }

      // The title bar is found as a plain View and wrapped by LayoutTitleBarBinding.bind before
      // the remaining lookups. That wrapper is therefore built even if a later view such as
      // total_income turns out to be missing.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      id = R.id.total_income;
      TextView totalIncome = ViewBindings.findChildViewById(rootView, id);
      if (totalIncome == null) {
        break missingId;
      }

      id = R.id.withdraw;
      TextView withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      id = R.id.withdraw_money;
      TextView withdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMoney == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Neighbours share types, such as the
      // many TextViews or the two RecyclerViews, so a swap would still compile but store the wrong
      // views. The root cast also requires a LinearLayout.
      return new ActivityMyIncomeBinding((LinearLayout) rootView, incomeLayout, incomeList,
          incomeRecordImg, incomeRecordLayout, incomeRecordText, incomeTopTitle, inviteLayout,
          inviteList, inviteRecordImg, inviteRecordLayout, inviteRecordText, nowIncomeMoney,
          refreshLayout, refreshLayoutInvite, binding_title, totalIncome, withdraw, withdrawMoney);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // one ending in id/withdraw_money, for the message. The exception type is NullPointerException
    // whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
