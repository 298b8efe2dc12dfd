/*
 * Wraps a dialog layout whose root is a LinearLayout and gives typed, non-null references to its
 * children: three RelativeLayouts (ali, blance, wechat), their ImageViews, a close ImageView, a
 * confirm TextView and one more ImageView. The static bind method builds an instance from an
 * inflated view tree. It looks up each child by id in a fixed order. It either returns a binding
 * with every field set or throws a NullPointerException naming the first id it could not find.
 * getRoot returns the top view that was passed to bind.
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

public final class DialogSelectPayTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ali;

  @NonNull
  public final ImageView aliImg;

  @NonNull
  public final ImageView aliTop;

  @NonNull
  public final RelativeLayout blance;

  @NonNull
  public final ImageView blanceImg;

  @NonNull
  public final ImageView blanceTop;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout wechat;

  @NonNull
  public final ImageView wechatImg;

  public DialogSelectPayTypeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout ali,
      @NonNull ImageView aliImg, @NonNull ImageView aliTop, @NonNull RelativeLayout blance,
      @NonNull ImageView blanceImg, @NonNull ImageView blanceTop, @NonNull ImageView close,
      @NonNull TextView confirm, @NonNull ImageView img, @NonNull RelativeLayout wechat,
      @NonNull ImageView wechatImg) {
    this.rootView = rootView;
    this.ali = ali;
    this.aliImg = aliImg;
    this.aliTop = aliTop;
    this.blance = blance;
    this.blanceImg = blanceImg;
    this.blanceTop = blanceTop;
    this.close = close;
    this.confirm = confirm;
    this.img = img;
    this.wechat = wechat;
    this.wechatImg = wechatImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each child is searched for beneath rootView. The lookups run ali, ali_img, ali_top, blance and
   * on to wechat_img, and the first null breaks out with id still set. For example, if both close
   * and confirm are absent, only close is reported, because its lookup runs first.
   */
  @NonNull
  public static DialogSelectPayTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ali;
      RelativeLayout ali = ViewBindings.findChildViewById(rootView, id);
      if (ali == null) {
        break missingId;
      }

      id = R.id.ali_img;
      ImageView aliImg = ViewBindings.findChildViewById(rootView, id);
      if (aliImg == null) {
        break missingId;
      }

      id = R.id.ali_top;
      ImageView aliTop = ViewBindings.findChildViewById(rootView, id);
      if (aliTop == null) {
        break missingId;
      }

      id = R.id.blance;
      RelativeLayout blance = ViewBindings.findChildViewById(rootView, id);
      if (blance == null) {
        break missingId;
      }

      id = R.id.blance_img;
      ImageView blanceImg = ViewBindings.findChildViewById(rootView, id);
      if (blanceImg == null) {
        break missingId;
      }

      id = R.id.blance_top;
      ImageView blanceTop = ViewBindings.findChildViewById(rootView, id);
      if (blanceTop == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.wechat;
      RelativeLayout wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wechat_img;
      ImageView wechatImg = ViewBindings.findChildViewById(rootView, id);
      if (wechatImg == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires the root itself to be a
      // LinearLayout; any other root type throws ClassCastException here even when every child was
      // found.
      return new DialogSelectPayTypeBinding((LinearLayout) rootView, ali, aliImg, aliTop, blance,
          blanceImg, blanceTop, close, confirm, img, wechat, wechatImg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message. If these resources do not know the id, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
