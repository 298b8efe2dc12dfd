/*
 * Binds item_invite_record: a LinearLayout root with two TextViews, phone and time. inflate builds
 * the tree and passes its root to bind. bind finds phone, then time, and returns the binding or
 * throws a NullPointerException naming the first absent id.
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

public final class ItemInviteRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView time;

  public ItemInviteRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView phone,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.phone = phone;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, so the inflater returns the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.item_invite_record, parent, false);
    if (attachToParent) {
      // Only called when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // If phone is missing, time is never looked up.
    missingId: {
      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast.
      return new ItemInviteRecordBinding((LinearLayout) rootView, phone, time);
    }
    // id still holds the failed lookup's id, which getResourceName turns into its package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
