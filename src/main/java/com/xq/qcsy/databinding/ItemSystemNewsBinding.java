/*
 * Binds one message row in which an inner LinearLayout holds the title and time text views.
 * inflate creates the row from item_system_news and calls bind. bind requires layout, time and
 * title in that order and otherwise throws, naming the first absent one.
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
 * Binding for R.layout.item_system_news: the clickable layout holds the message title and time.
 */
public final class ItemSystemNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The inner container is a different view from rootView, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public ItemSystemNewsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.layout = layout;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the row itself, which bind requires as its
    // root; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_system_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemNewsBinding bind(@NonNull View rootView) {
    // id names the first required view that is missing.
    int id;
    missingId: {
      // layout is checked first, so a row missing every child reports layout.
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The top element must also be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSystemNewsBinding((LinearLayout) rootView, layout, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
