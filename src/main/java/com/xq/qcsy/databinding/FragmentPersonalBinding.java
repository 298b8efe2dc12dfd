/*
 * Holds typed references to the views of a layout whose root is a LinearLayout, so callers reach
 * each widget through a final field instead of repeated id lookups. The static bind method takes a
 * root that is already inflated, looks up twenty-five required descendants one id at a time, and
 * passes them with the root to the constructor. There is no inflate helper here, so the caller
 * must inflate the layout itself. The first absent id stops the lookups and raises a
 * NullPointerException naming that id. getRoot hands back the same root that was passed to bind.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class FragmentPersonalBinding implements ViewBinding {
  /**
   * The outer LinearLayout itself, not a child found by id; bind casts the passed view to this
   * type, so a root of another type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutOur;

  @NonNull
  public final TextView alDownload;

  @NonNull
  public final LinearLayout couponList;

  @NonNull
  public final ImageView customer;

  @NonNull
  public final TextView downloading;

  /**
   * A RecyclerView found by id; it still needs an adapter and a layout manager from the caller
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView downloadlist;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView followGame;

  @NonNull
  public final ProgressBar horiProgress;

  @NonNull
  public final RelativeLayout income;

  @NonNull
  public final TextView incomeNum;

  @NonNull
  public final ImageView inviteImg;

  @NonNull
  public final TextView moneyNum;

  @NonNull
  public final TextView personalNikeName;

  @NonNull
  public final RelativeLayout profile;

  @NonNull
  public final LinearLayout rechargeRecord;

  @NonNull
  public final TextView score;

  /**
   * Found under the root by its own id, so this NestedScrollView is a descendant of rootView and
   * not the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final LinearLayout systemNews;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final ImageView vipImg;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final RelativeLayout wallet;

  /**
   * Stores the given views without checking them; the annotations say none may be null, but only
   * bind actually guarantees that.
   */
  public FragmentPersonalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutOur,
      @NonNull TextView alDownload, @NonNull LinearLayout couponList, @NonNull ImageView customer,
      @NonNull TextView downloading, @NonNull RecyclerView downloadlist,
      @NonNull TextView emptyView, @NonNull TextView followGame, @NonNull ProgressBar horiProgress,
      @NonNull RelativeLayout income, @NonNull TextView incomeNum, @NonNull ImageView inviteImg,
      @NonNull TextView moneyNum, @NonNull TextView personalNikeName,
      @NonNull RelativeLayout profile, @NonNull LinearLayout rechargeRecord, @NonNull TextView score,
      @NonNull NestedScrollView scrollView, @NonNull ImageView settings,
      @NonNull LinearLayout systemNews, @NonNull ImageView titleImg, @NonNull TextView tvMsgCount,
      @NonNull ImageView vipImg, @NonNull LinearLayout vipLayout,
      @NonNull RelativeLayout wallet) {
    this.rootView = rootView;
    this.aboutOur = aboutOur;
    this.alDownload = alDownload;
    this.couponList = couponList;
    this.customer = customer;
    this.downloading = downloading;
    this.downloadlist = downloadlist;
    this.emptyView = emptyView;
    this.followGame = followGame;
    this.horiProgress = horiProgress;
    this.income = income;
    this.incomeNum = incomeNum;
    this.inviteImg = inviteImg;
    this.moneyNum = moneyNum;
    this.personalNikeName = personalNikeName;
    this.profile = profile;
    this.rechargeRecord = rechargeRecord;
    this.score = score;
    this.scrollView = scrollView;
    this.settings = settings;
    this.systemNews = systemNews;
    this.titleImg = titleImg;
    this.tvMsgCount = tvMsgCount;
    this.vipImg = vipImg;
    this.vipLayout = vipLayout;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves each required view by id under rootView in a fixed order and builds the binding only
   * if all are found. Example: if the layout lacks R.id.coupon_list, the about_our and al_download
   * lookups succeed, the coupon_list lookup returns null, the break leaves the block with id still
   * set to R.id.coupon_list, and the ids after it are never checked.
   */
  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed, which the error message needs.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below, so the
    // constructor call at its end runs only when every lookup returned a view.
    missingId: {
      id = R.id.about_our;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the id; the result type comes from the local variable, so a view of another class
      // under this id fails here with ClassCastException.
      LinearLayout aboutOur = ViewBindings.findChildViewById(rootView, id);
      if (aboutOur == null) {
        break missingId;
      }

      id = R.id.al_download;
      TextView alDownload = ViewBindings.findChildViewById(rootView, id);
      if (alDownload == null) {
        break missingId;
      }

      id = R.id.coupon_list;
      LinearLayout couponList = ViewBindings.findChildViewById(rootView, id);
      if (couponList == null) {
        break missingId;
      }

      id = R.id.customer;
      ImageView customer = ViewBindings.findChildViewById(rootView, id);
      if (customer == null) {
        break missingId;
      }

      id = R.id.downloading;
      TextView downloading = ViewBindings.findChildViewById(rootView, id);
      if (downloading == null) {
        break missingId;
      }

      id = R.id.downloadlist;
      RecyclerView downloadlist = ViewBindings.findChildViewById(rootView, id);
      if (downloadlist == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.followGame;
      TextView followGame = ViewBindings.findChildViewById(rootView, id);
      if (followGame == null) {
        break missingId;
      }

      id = R.id.hori_progress;
      ProgressBar horiProgress = ViewBindings.findChildViewById(rootView, id);
      if (horiProgress == null) {
        break missingId;
      }

      id = R.id.income;
      RelativeLayout income = ViewBindings.findChildViewById(rootView, id);
      if (income == null) {
        break missingId;
      }

      id = R.id.income_num;
      TextView incomeNum = ViewBindings.findChildViewById(rootView, id);
      if (incomeNum == null) {
        break missingId;
      }

      id = R.id.invite_img;
      ImageView inviteImg = ViewBindings.findChildViewById(rootView, id);
      if (inviteImg == null) {
        break missingId;
      }

      id = R.id.money_num;
      TextView moneyNum = ViewBindings.findChildViewById(rootView, id);
      if (moneyNum == null) {
        break missingId;
      }

      id = R.id.personal_nike_name;
      TextView personalNikeName = ViewBindings.findChildViewById(rootView, id);
      if (personalNikeName == null) {
        break missingId;
      }

      id = R.id.profile;
      RelativeLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.recharge_record;
      LinearLayout rechargeRecord = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRecord == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.system_news;
      LinearLayout systemNews = ViewBindings.findChildViewById(rootView, id);
      if (systemNews == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.vip_img;
      ImageView vipImg = ViewBindings.findChildViewById(rootView, id);
      if (vipImg == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.wallet;
      RelativeLayout wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must itself be a LinearLayout. Arguments are
      // positional and many share a type, so this order must match the constructor's parameters; a
      // swap would still compile.
      return new FragmentPersonalBinding((LinearLayout) rootView, aboutOur, alDownload, couponList,
          customer, downloading, downloadlist, emptyView, followGame, horiProgress, income,
          incomeNum, inviteImg, moneyNum, personalNikeName, profile, rechargeRecord, score,
          scrollView, settings, systemNews, titleImg, tvMsgCount, vipImg, vipLayout, wallet);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, for example ending in id/coupon_list.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time with its id named, instead of later at the first use
    // of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
