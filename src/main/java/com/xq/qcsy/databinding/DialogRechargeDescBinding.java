/*
 * Binds a dialog view that has a close image and a text view, checking both under the given root
 * before building the holder. Callers then wire clicks and text through the public fields.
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

/**
 * Binding for R.layout.dialog_recharge_desc: the remark hint text and its close button.
 */
public final class DialogRechargeDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc;

  public DialogRechargeDescBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView desc) {
    this.rootView = rootView;
    this.close = close;
    this.desc = desc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeDescBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    // Lookups run close, then desc. id is reassigned before each one, so at the first null it
    // still names the view that failed.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      return new DialogRechargeDescBinding((LinearLayout) rootView, close, desc);
    }
    // Example: close is found and desc is absent, which leaves id equal to R.id.desc, so
    // getResourceName yields a name ending in id/desc for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
