/*
 * Wraps one note row that holds a single text view. inflate builds it from
 * item_recharge_info_text, and bind confirms the text view exists before returning the holder.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

/**
 * Binding for R.layout.item_recharge_info_text: one numbered recharge note.
 */
public final class ItemRechargeInfoTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView rechargeText;

  /**
   * The fields are final and set only here, so a binding always refers to the views it was built
   * with.
   */
  public ItemRechargeInfoTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rechargeText) {
    this.rootView = rootView;
    this.rechargeText = rechargeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeInfoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the row comes back unattached and the caller does the adding;
    // parent may then be null.
    View root = inflater.inflate(R.layout.item_recharge_info_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeInfoTextBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recharge_text;
      TextView rechargeText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeText == null) {
        break missingId;
      }

      return new ItemRechargeInfoTextBinding((LinearLayout) rootView, rechargeText);
    }
    // Reached only when recharge_text is absent, since that is the single id this bind checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
