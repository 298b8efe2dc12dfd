/*
 * Holds the views of a permission confirm dialog once bind has checked that its one required text
 * view exists under the given root. Callers then read the public final fields and getRoot.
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
 * Binding for R.layout.dialog_permssion_confirm: the confirm button.
 */
public final class DialogPermssionConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView enter;

  public DialogPermssionConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView enter) {
    this.rootView = rootView;
    this.enter = enter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermssionConfirmBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    missingId: {
      id = R.id.enter;
      // ViewBindings.findChildViewById returns null when no view under the root carries the id,
      // and that null sends control past the return to the exception.
      TextView enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      // Reaching here means the lookup succeeded, but the root must still be a LinearLayout or the
      // cast fails.
      return new DialogPermssionConfirmBinding((LinearLayout) rootView, enter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
