/*
 * Wraps an inflated recharge notice dialog and exposes its enter button and first rule text after
 * confirming that both exist beneath the given root view.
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
 * Binding for R.layout.dialog_recharge_notice: the first rule line and the enter button.
 */
public final class DialogRechargeNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView enter;

  @NonNull
  public final TextView firstRule;

  public DialogRechargeNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView enter,
      @NonNull TextView firstRule) {
    this.rootView = rootView;
    this.enter = enter;
    this.firstRule = firstRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeNoticeBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    // enter is checked before first_rule, so when both are absent the exception reports only
    // enter.
    missingId: {
      id = R.id.enter;
      TextView enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.first_rule;
      // If only first_rule is missing, id has just been set to R.id.first_rule, and that is the
      // name the thrown message carries.
      TextView firstRule = ViewBindings.findChildViewById(rootView, id);
      if (firstRule == null) {
        break missingId;
      }

      // The root view is cast rather than looked up, so a root of any other type throws
      // ClassCastException here.
      return new DialogRechargeNoticeBinding((LinearLayout) rootView, enter, firstRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
