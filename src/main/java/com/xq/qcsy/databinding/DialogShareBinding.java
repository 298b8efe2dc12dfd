/*
 * Binds a LinearLayout root to its two LinearLayout children, comment and wechat. bind builds the
 * binding from an inflated tree, and getRoot returns that tree's top view.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout comment;

  @NonNull
  public final LinearLayout wechat;

  public DialogShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout comment,
      @NonNull LinearLayout wechat) {
    this.rootView = rootView;
    this.comment = comment;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * comment is checked before wechat, so when both are missing the exception names comment. The
   * root must itself be a LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.comment;
      LinearLayout comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.wechat;
      LinearLayout wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, comment, wechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
