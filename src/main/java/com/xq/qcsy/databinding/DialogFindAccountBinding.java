/*
 * Binds the account-finding dialog's close button and its desc container. bind looks them up under
 * the root in declaration order. A missing one ends the lookup with an exception naming its id, so
 * a built binding holds both. The root is cast to LinearLayout.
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
 * Binding for R.layout.dialog_find_account: desc is the container the web view is added to.
 */
public final class DialogFindAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * A LinearLayout rather than a text view, so callers add child views to it instead of setting
   * text.
   */
  @NonNull
  public final LinearLayout desc;

  public DialogFindAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout desc) {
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
  public static DialogFindAccountBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    missingId: {
      // close is checked first, so with both views absent the message names close.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      // If the view with this id is not a LinearLayout, the assignment fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      return new DialogFindAccountBinding((LinearLayout) rootView, close, desc);
    }
    // getResourceName supplies the readable id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
