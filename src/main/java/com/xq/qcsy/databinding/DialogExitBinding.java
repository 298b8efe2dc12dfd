/*
 * Gives the exit dialog typed access to its two buttons. bind looks up concel, then confirm, under
 * the root and stops at the first absent one. It throws a NullPointerException naming that view's
 * id, so any binding it returns holds both buttons.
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
 * Binding for R.layout.dialog_exit: the cancel and confirm-logout buttons.
 */
public final class DialogExitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView concel;

  @NonNull
  public final TextView confirm;

  public DialogExitBinding(@NonNull LinearLayout rootView, @NonNull TextView concel,
      @NonNull TextView confirm) {
    this.rootView = rootView;
    this.concel = concel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    missingId: {
      // concel is looked up first, so when both are absent the message names concel.
      id = R.id.concel;
      TextView concel = ViewBindings.findChildViewById(rootView, id);
      if (concel == null) {
        break missingId;
      }

      id = R.id.confirm;
      // The lookup searches descendants only, never rootView itself.
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogExitBinding((LinearLayout) rootView, concel, confirm);
    }
    // The exception message carries the readable name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
