/*
 * Collects the first-launch dialog's five text views into typed fields. bind looks them up under
 * the root in a fixed order: concel, desc, enter, text1, text2. The first absent view ends the
 * search, and the exception names its resource id. A returned binding therefore has all five. The
 * root itself must be a LinearLayout.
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
 * Binding for R.layout.dialog_first_open: the privacy text, the two permission lines and the
 * disagree/agree buttons.
 */
public final class DialogFirstOpenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field keeps the layout's id name concel as it stands.
   */
  @NonNull
  public final TextView concel;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView enter;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  public DialogFirstOpenBinding(@NonNull LinearLayout rootView, @NonNull TextView concel,
      @NonNull TextView desc, @NonNull TextView enter, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.concel = concel;
    this.desc = desc;
    this.enter = enter;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstOpenBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    missingId: {
      // Each id is set before its lookup, so after a break it still identifies the failure.
      id = R.id.concel;
      TextView concel = ViewBindings.findChildViewById(rootView, id);
      if (concel == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.enter;
      TextView enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      // Example: if text1 and text2 are both absent, the break happens here and only text1 is
      // reported, because text2 is never looked up.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws if the root is not a
      // LinearLayout.
      return new DialogFirstOpenBinding((LinearLayout) rootView, concel, desc, enter, text1, text2);
    }
    // The numeric id becomes its package:type/name form for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
