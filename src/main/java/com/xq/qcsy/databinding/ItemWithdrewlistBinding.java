/*
 * Holds the root LinearLayout and three TextViews of one withdrawal row, so callers reach them as
 * fields instead of calling findViewById again and again. inflate builds the view tree and hands
 * its root to bind. bind looks up each child by id in turn and either returns a binding or throws,
 * naming the first id it could not find.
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
 * Binding for R.layout.item_withdrewlist: one withdrawal with amount, status and time.
 */
public final class ItemWithdrewlistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  public ItemWithdrewlistBinding(@NonNull LinearLayout rootView, @NonNull TextView money,
      @NonNull TextView status, @NonNull TextView time) {
    this.rootView = rootView;
    this.money = money;
    this.status = status;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrewlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the row take its layout params from
    // parent but still returns the row itself, not parent; the row is then added by hand only when
    // asked.
    View root = inflater.inflate(R.layout.item_withdrewlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrewlistBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the error after it, with id
    // still holding the id that failed; for example, a row that lacks status stops there, and time
    // is never searched.
    missingId: {
      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast holds only when the row's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemWithdrewlistBinding((LinearLayout) rootView, money, status, time);
    }
    // getResourceName turns the int id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
