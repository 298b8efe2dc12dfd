/*
 * Binds a LinearLayout root to an ImageView with id close and a TextView with id recharge. bind
 * fails fast with the missing id's name when either child is absent.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class DialogWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView recharge;

  public DialogWalletBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView recharge) {
    this.rootView = rootView;
    this.close = close;
    this.recharge = recharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * close is looked up first, so if both children are missing the message names close. A root that
   * is not a LinearLayout fails later, at the cast in the return.
   */
  @NonNull
  public static DialogWalletBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      return new DialogWalletBinding((LinearLayout) rootView, close, recharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
