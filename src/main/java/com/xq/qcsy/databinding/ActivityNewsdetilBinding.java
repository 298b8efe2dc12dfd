/*
 * Turns the activity_newsdetil layout into typed references to a content container, two text views
 * and the included title bar. The inflate overloads pass the root to bind, which resolves the four
 * ids in a fixed order and throws on the first absent one. A returned binding therefore has every
 * field set.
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

public final class ActivityNewsdetilBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout detilContent;

  @NonNull
  public final TextView detilName;

  @NonNull
  public final TextView detilTime;

  @NonNull
  public final LayoutTitleBarBinding title;

  public ActivityNewsdetilBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detilContent, @NonNull TextView detilName, @NonNull TextView detilTime,
      @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.detilContent = detilContent;
    this.detilName = detilName;
    this.detilTime = detilTime;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsdetilBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsdetilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_newsdetil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsdetilBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.detil_content;
      // findChildViewById is generic, so assigning its result to LinearLayout inserts a cast. A
      // detil_content view of another type throws ClassCastException here rather than breaking
      // out.
      LinearLayout detilContent = ViewBindings.findChildViewById(rootView, id);
      if (detilContent == null) {
        break missingId;
      }

      id = R.id.detil_name;
      TextView detilName = ViewBindings.findChildViewById(rootView, id);
      if (detilName == null) {
        break missingId;
      }

      id = R.id.detil_time;
      TextView detilTime = ViewBindings.findChildViewById(rootView, id);
      if (detilTime == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      return new ActivityNewsdetilBinding((LinearLayout) rootView, detilContent, detilName,
          detilTime, binding_title);
    }
    // The message carries the resource name, for example one ending in id/detil_time when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
