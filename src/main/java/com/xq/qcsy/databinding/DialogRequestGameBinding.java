/*
 * Binds a request form dialog that holds two EditText inputs and a submit text view. bind checks
 * all three under the root, in the order ed_name, ed_platform, report, before any field is set.
 * Callers then read the input text and attach the click handler through the fields.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

/**
 * Binding for R.layout.dialog_request_game: game and platform name inputs and the submit button.
 */
public final class DialogRequestGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPlatform;

  @NonNull
  public final TextView report;

  public DialogRequestGameBinding(@NonNull LinearLayout rootView, @NonNull EditText edName,
      @NonNull EditText edPlatform, @NonNull TextView report) {
    this.rootView = rootView;
    this.edName = edName;
    this.edPlatform = edPlatform;
    this.report = report;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestGameBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    // One shared id variable and the labeled break stand in for three separate throw sites.
    // Whichever id was last assigned when a lookup returns null is the one reported.
    missingId: {
      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_platform;
      EditText edPlatform = ViewBindings.findChildViewById(rootView, id);
      if (edPlatform == null) {
        break missingId;
      }

      id = R.id.report;
      // Example: both inputs are present but report is absent, so the exception names report.
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      return new DialogRequestGameBinding((LinearLayout) rootView, edName, edPlatform, report);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
