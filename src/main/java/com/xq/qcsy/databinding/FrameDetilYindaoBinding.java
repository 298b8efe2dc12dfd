/*
 * Binds the views of a layout whose root is a RelativeLayout and exposes them as final fields.
 * bind checks nine required ids under the root in order, stops at the first absent one with a
 * NullPointerException naming it, and otherwise builds the instance. There is no inflate helper,
 * so the caller inflates the layout. The field main is the root itself, while mainLayout is the
 * descendant whose id is R.id.main.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class FrameDetilYindaoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView downloadBtn;

  @NonNull
  public final LinearLayout guanzhu;

  @NonNull
  public final ImageView guanzhuImg;

  @NonNull
  public final TextView guanzhuText;

  /**
   * Same object as rootView: bind fills it by casting the root, not by looking up an id.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * Filled from the descendant whose id is R.id.main, not from the root.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final LinearLayout plateformListNotempty;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final LinearLayout text;

  public FrameDetilYindaoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull TextView downloadBtn, @NonNull LinearLayout guanzhu,
      @NonNull ImageView guanzhuImg, @NonNull TextView guanzhuText,
      @NonNull RelativeLayout main, @NonNull RelativeLayout mainLayout,
      @NonNull LinearLayout plateformListNotempty, @NonNull TextView recharge,
      @NonNull LinearLayout text) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.downloadBtn = downloadBtn;
    this.guanzhu = guanzhu;
    this.guanzhuImg = guanzhuImg;
    this.guanzhuText = guanzhuText;
    this.main = main;
    this.mainLayout = mainLayout;
    this.plateformListNotempty = plateformListNotempty;
    this.recharge = recharge;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameDetilYindaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.download_btn;
      TextView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.guanzhu;
      LinearLayout guanzhu = ViewBindings.findChildViewById(rootView, id);
      if (guanzhu == null) {
        break missingId;
      }

      id = R.id.guanzhu_img;
      ImageView guanzhuImg = ViewBindings.findChildViewById(rootView, id);
      if (guanzhuImg == null) {
        break missingId;
      }

      id = R.id.guanzhu_text;
      TextView guanzhuText = ViewBindings.findChildViewById(rootView, id);
      if (guanzhuText == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException here, before R.id.main and the ids after it are checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.main;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.plateform_list_notempty;
      LinearLayout plateformListNotempty = ViewBindings.findChildViewById(rootView, id);
      if (plateformListNotempty == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.text;
      LinearLayout text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as main, so both fields refer to one view.
      return new FrameDetilYindaoBinding((RelativeLayout) rootView, bottom, downloadBtn, guanzhu,
          guanzhuImg, guanzhuText, main, mainLayout, plateformListNotempty, recharge, text);
    }
    // id still holds the id of the failed lookup; for example, if R.id.recharge is absent, the
    // message ends with id/recharge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
