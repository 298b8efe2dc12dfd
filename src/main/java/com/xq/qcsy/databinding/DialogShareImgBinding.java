/*
 * Binds a LinearLayout root to seven children: three LinearLayouts, two TextViews, one ImageView
 * and one RelativeLayout. bind resolves them by id in declaration order. It either returns a
 * binding with every field set or throws, so code that holds an instance never needs to null-check
 * a field.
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

public final class DialogShareImgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout shareView;

  @NonNull
  public final LinearLayout wechat;

  /**
   * Assigns each argument to its field as given. It does no lookups; bind is where the views are
   * found.
   */
  public DialogShareImgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout comment,
      @NonNull TextView desc, @NonNull ImageView img, @NonNull RelativeLayout imgLayout,
      @NonNull TextView name, @NonNull LinearLayout shareView, @NonNull LinearLayout wechat) {
    this.rootView = rootView;
    this.comment = comment;
    this.desc = desc;
    this.img = img;
    this.imgLayout = imgLayout;
    this.name = name;
    this.shareView = shareView;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareImgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    // The ids comment and wechat also appear in DialogShareBinding. Each lookup searches only
    // under this rootView, so the same id in another inflated layout does not interfere.
    missingId: {
      id = R.id.comment;
      LinearLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_layout;
      RelativeLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.share_view;
      LinearLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.wechat;
      LinearLayout wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the root itself to be a
      // LinearLayout.
      return new DialogShareImgBinding((LinearLayout) rootView, comment, desc, img, imgLayout, name,
          shareView, wechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
