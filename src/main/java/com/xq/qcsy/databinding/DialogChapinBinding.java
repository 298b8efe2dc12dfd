/*
 * Keeps typed references to the close button and the image, found by id under the given root. bind
 * looks them up in a fixed order and stops at the first absent one. It throws with that view's
 * resource name, so a binding never holds a null view.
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
 * Binding for R.layout.dialog_chapin: the interstitial image and its close button.
 */
public final class DialogChapinBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView img;

  public DialogChapinBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.close = close;
    this.img = img;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChapinBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    missingId: {
      // close is looked up before img, so when both are absent the message names close.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Casting rootView means the layout's root must be a LinearLayout.
      return new DialogChapinBinding((LinearLayout) rootView, close, img);
    }
    // The failing id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
