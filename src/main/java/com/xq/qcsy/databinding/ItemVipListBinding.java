/*
 * Binds one price row in which content_layout wraps the price and name text views. inflate builds
 * it from item_vip_list and passes it to bind. bind checks content_layout, vip_price and vip_text
 * in order and throws on the first absent child.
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
 * Binding for R.layout.item_vip_list: content_layout (striped background) holds the VIP price and
 * name.
 */
public final class ItemVipListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This nested LinearLayout is distinct from rootView. Both have the same type, so only the field
   * name tells them apart.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView vipPrice;

  @NonNull
  public final TextView vipText;

  public ItemVipListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView vipPrice, @NonNull TextView vipText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.vipPrice = vipPrice;
    this.vipText = vipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_list, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipListBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    // The break exits this block with id still set to the failed lookup, which skips the
    // constructor.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.vip_price;
      TextView vipPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice == null) {
        break missingId;
      }

      // Example: content_layout and vip_price are found but vip_text is absent, so the message
      // names vip_text.
      id = R.id.vip_text;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      return new ItemVipListBinding((LinearLayout) rootView, contentLayout, vipPrice, vipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
