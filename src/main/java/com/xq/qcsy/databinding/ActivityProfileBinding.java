/*
 * Turns the activity_profile layout into typed references to thirteen views under its root: six
 * RelativeLayouts, five text views, one image view and the included title bar. Both inflate
 * overloads pass the inflated root to bind. bind looks up every id in a fixed order and throws on
 * the first absent one, so a binding either holds all thirteen views or is not created.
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

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout AccountNoSetting;

  @NonNull
  public final RelativeLayout certification;

  @NonNull
  public final TextView exit;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView realStatus;

  /**
   * Bound from id title_bar, not title as in the other layouts here, and held as the included
   * layout's binding.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final ImageView titleImg;

  @NonNull
  public final RelativeLayout updataNickName;

  @NonNull
  public final RelativeLayout updataPassword;

  @NonNull
  public final RelativeLayout updataPhone;

  @NonNull
  public final RelativeLayout updataProfilePhoto;

  @NonNull
  public final TextView userNum;

  /**
   * Fourteen references are stored unchecked in parameter order. The RelativeLayout and TextView
   * parameters repeat the same types, so a reordering compiles but swaps views.
   */
  public ActivityProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout AccountNoSetting, @NonNull RelativeLayout certification,
      @NonNull TextView exit, @NonNull TextView nickname, @NonNull TextView phone,
      @NonNull TextView realStatus, @NonNull LayoutTitleBarBinding titleBar,
      @NonNull ImageView titleImg, @NonNull RelativeLayout updataNickName,
      @NonNull RelativeLayout updataPassword, @NonNull RelativeLayout updataPhone,
      @NonNull RelativeLayout updataProfilePhoto, @NonNull TextView userNum) {
    this.rootView = rootView;
    this.AccountNoSetting = AccountNoSetting;
    this.certification = certification;
    this.exit = exit;
    this.nickname = nickname;
    this.phone = phone;
    this.realStatus = realStatus;
    this.titleBar = titleBar;
    this.titleImg = titleImg;
    this.updataNickName = updataNickName;
    this.updataPassword = updataPassword;
    this.updataPhone = updataPhone;
    this.updataProfilePhoto = updataProfilePhoto;
    this.userNum = userNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, as bind needs.
    // The manual addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // Lookup order follows the id names alphabetically, with the capitalised AccountNoSetting
      // first. If both exit and user_num are absent, the break fires at exit and only exit is
      // named.
      id = R.id.AccountNoSetting;
      RelativeLayout AccountNoSetting = ViewBindings.findChildViewById(rootView, id);
      if (AccountNoSetting == null) {
        break missingId;
      }

      id = R.id.certification;
      RelativeLayout certification = ViewBindings.findChildViewById(rootView, id);
      if (certification == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.real_status;
      TextView realStatus = ViewBindings.findChildViewById(rootView, id);
      if (realStatus == null) {
        break missingId;
      }

      // The title bar is fetched as a plain View and wrapped before title_img and the later views
      // are checked, so the wrapper exists even if one of them is missing.
      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      id = R.id.updata_nick_name;
      RelativeLayout updataNickName = ViewBindings.findChildViewById(rootView, id);
      if (updataNickName == null) {
        break missingId;
      }

      id = R.id.updata_password;
      RelativeLayout updataPassword = ViewBindings.findChildViewById(rootView, id);
      if (updataPassword == null) {
        break missingId;
      }

      id = R.id.updata_phone;
      RelativeLayout updataPhone = ViewBindings.findChildViewById(rootView, id);
      if (updataPhone == null) {
        break missingId;
      }

      id = R.id.updata_profile_photo;
      RelativeLayout updataProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (updataProfilePhoto == null) {
        break missingId;
      }

      id = R.id.user_num;
      TextView userNum = ViewBindings.findChildViewById(rootView, id);
      if (userNum == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of activity_profile; another root type
      // throws ClassCastException.
      return new ActivityProfileBinding((LinearLayout) rootView, AccountNoSetting, certification,
          exit, nickname, phone, realStatus, binding_titleBar, titleImg, updataNickName,
          updataPassword, updataPhone, updataProfilePhoto, userNum);
    }
    // getResourceName yields a name like package:id/real_status for the message. The exception is
    // a NullPointerException whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
