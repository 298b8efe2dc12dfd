/*
 * Exposes the customer dialog's button and account text as typed fields. bind searches under the
 * root for confirm, then desc. The first absent view stops the search and is reported by name in a
 * NullPointerException, so every field of a returned binding is non-null.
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
 * Binding for R.layout.dialog_customer: the customer-service account text and the copy button.
 */
public final class DialogCustomerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView desc;

  public DialogCustomerBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
      @NonNull TextView desc) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.desc = desc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the message: with both views absent, confirm is the one named.
      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.desc;
      // Found only among descendants of rootView, so rootView itself can never match this id.
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new DialogCustomerBinding((LinearLayout) rootView, confirm, desc);
    }
    // getResourceName gives the readable id name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
