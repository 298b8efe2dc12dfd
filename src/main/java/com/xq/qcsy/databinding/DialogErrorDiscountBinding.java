/*
 * Wraps the discount-error dialog's message text and its service button in typed fields. bind
 * finds desc, then kefu, under the root. On the first absent one it throws with that view's
 * resource name, so a returned binding has both. The root itself must be a LinearLayout.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

/**
 * Binding for R.layout.dialog_error_discount: the error text and the customer-service button.
 */
public final class DialogErrorDiscountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView kefu;

  public DialogErrorDiscountBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull TextView kefu) {
    this.rootView = rootView;
    this.desc = desc;
    this.kefu = kefu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorDiscountBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    missingId: {
      // desc is checked first, so if both views are absent the message names desc.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.kefu;
      // The field keeps the id name kefu unchanged.
      TextView kefu = ViewBindings.findChildViewById(rootView, id);
      if (kefu == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast fails for any other root type.
      return new DialogErrorDiscountBinding((LinearLayout) rootView, desc, kefu);
    }
    // The numeric id becomes its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
