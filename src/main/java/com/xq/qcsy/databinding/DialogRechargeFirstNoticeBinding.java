/*
 * Attaches to an inflated notice dialog that has two text buttons and checks that both exist under
 * the root, kefu first and then recharge. It returns a holder whose fields stay fixed for its
 * lifetime.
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
 * Binding for R.layout.dialog_recharge_first_notice: the recharge and customer-service buttons.
 */
public final class DialogRechargeFirstNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView kefu;

  @NonNull
  public final TextView recharge;

  public DialogRechargeFirstNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView kefu,
      @NonNull TextView recharge) {
    this.rootView = rootView;
    this.kefu = kefu;
    this.recharge = recharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeFirstNoticeBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    // Breaking out of this block skips the constructor call, so a half-filled binding is never
    // returned.
    missingId: {
      id = R.id.kefu;
      TextView kefu = ViewBindings.findChildViewById(rootView, id);
      if (kefu == null) {
        break missingId;
      }

      id = R.id.recharge;
      TextView recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      return new DialogRechargeFirstNoticeBinding((LinearLayout) rootView, kefu, recharge);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable. For an id it does not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
