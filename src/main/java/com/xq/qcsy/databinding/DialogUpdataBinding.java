/*
 * Binds a LinearLayout root to a bottom_layout LinearLayout, four TextViews and one MyProgressBar.
 * bind looks up each child by id and returns a binding only when all six exist. Otherwise it
 * throws a NullPointerException with the resource name of the first id that is missing.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.view.MyProgressBar;
import com.xq.zkc.R;

public final class DialogUpdataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView concel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final MyProgressBar horiProgress;

  @NonNull
  public final TextView updataDesc;

  @NonNull
  public final TextView versionName;

  public DialogUpdataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView concel, @NonNull TextView confirm,
      @NonNull MyProgressBar horiProgress, @NonNull TextView updataDesc,
      @NonNull TextView versionName) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.concel = concel;
    this.confirm = confirm;
    this.horiProgress = horiProgress;
    this.updataDesc = updataDesc;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.concel;
      TextView concel = ViewBindings.findChildViewById(rootView, id);
      if (concel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.hori_progress;
      // The generic lookup is cast to MyProgressBar at this assignment. If the view under
      // hori_progress is some other class, this throws ClassCastException instead of taking the
      // missing-id path.
      MyProgressBar horiProgress = ViewBindings.findChildViewById(rootView, id);
      if (horiProgress == null) {
        break missingId;
      }

      id = R.id.updata_desc;
      TextView updataDesc = ViewBindings.findChildViewById(rootView, id);
      if (updataDesc == null) {
        break missingId;
      }

      // The field is named versionName, but the id it looks up is versionname. This spelling must
      // match the layout exactly, or bind reports the view as missing.
      id = R.id.versionname;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      return new DialogUpdataBinding((LinearLayout) rootView, bottomLayout, concel, confirm,
          horiProgress, updataDesc, versionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
