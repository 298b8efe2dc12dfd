/*
 * Wraps the title bar's RelativeLayout root with its back ImageView and two TextViews. Only bind
 * is provided, so the binding is made over a view that is already inflated. bind searches the
 * children for back, right_text and title in that order, and throws naming the first absent id;
 * otherwise it builds the binding.
 */
package com.xq.qcsy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

/**
 * Binding for R.layout.layout_title_bar, the title bar included by most screens: back button,
 * title and an optional right-hand text button.
 */
public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView title;

  public LayoutTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView rightText, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.rightText = rightText;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    // Breaking out of the labelled block skips the constructor and lands at the throw, with id
    // left at whichever lookup returned null.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or the cast throws ClassCastException.
      return new LayoutTitleBarBinding((RelativeLayout) rootView, back, rightText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
