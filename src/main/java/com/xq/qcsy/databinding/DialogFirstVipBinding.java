/*
 * Exposes the first-VIP dialog's close button and its main image as typed fields. bind finds
 * close, then main, under the root. The first absent one makes it throw with that view's resource
 * name, so a returned binding always holds both images.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

/**
 * Binding for R.layout.dialog_first_vip: the clickable offer image and its close button.
 */
public final class DialogFirstVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView main;

  public DialogFirstVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView main) {
    this.rootView = rootView;
    this.close = close;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstVipBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    missingId: {
      // close is checked first, so when both are absent the message names close.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.main;
      // The lookup searches below rootView only.
      ImageView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogFirstVipBinding((LinearLayout) rootView, close, main);
    }
    // The resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
