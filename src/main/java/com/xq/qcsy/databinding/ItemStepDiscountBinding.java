/*
 * Wraps one step row that contains a single text view. inflate creates it from item_step_discount,
 * and bind verifies the text child before constructing the holder.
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
 * Binding for R.layout.item_step_discount: one first-recharge discount step.
 */
public final class ItemStepDiscountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  /**
   * Takes the views as given; only bind checks that they exist.
   */
  public ItemStepDiscountBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is not attached during inflation, so the returned view is the row and not parent.
    View root = inflater.inflate(R.layout.item_step_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on a freshly inflated row, so a missing text id here means the layout itself lacks
    // that view.
    return bind(root);
  }

  @NonNull
  public static ItemStepDiscountBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemStepDiscountBinding((LinearLayout) rootView, text);
    }
    // Only R.id.text can reach this point, since it is the sole id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
