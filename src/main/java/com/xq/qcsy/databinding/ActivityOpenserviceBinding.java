/*
 * Turns the activity_openservice layout into a binding of two included layouts, the open-service
 * module and the title bar, each wrapped by its own binding class. Inflation always leads to bind.
 * bind needs both include roots under the layout root and otherwise throws, naming the first
 * missing id.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ActivityOpenserviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the included module's binding rather than its root view.
   */
  @NonNull
  public final MoudleIndexNewgameOpenServiceBinding openservice;

  @NonNull
  public final LayoutTitleBarBinding title;

  public ActivityOpenserviceBinding(@NonNull LinearLayout rootView,
      @NonNull MoudleIndexNewgameOpenServiceBinding openservice,
      @NonNull LayoutTitleBarBinding title) {
    this.rootView = rootView;
    this.openservice = openservice;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenserviceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root. Manual attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_openservice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenserviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.openservice;
      View openservice = ViewBindings.findChildViewById(rootView, id);
      if (openservice == null) {
        break missingId;
      }
      MoudleIndexNewgameOpenServiceBinding binding_openservice = MoudleIndexNewgameOpenServiceBinding.bind(openservice);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

      return new ActivityOpenserviceBinding((LinearLayout) rootView, binding_openservice,
          binding_title);
    }
    // Only reached through a break, when id holds the first missing id: openservice if that
    // include is absent, otherwise title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
