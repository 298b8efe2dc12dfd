/*
 * Gives typed access to the splash layout's views: a bottom area, a countdown-style text view and
 * two image views, all under a RelativeLayout root. inflate builds the tree and calls bind. bind
 * requires four ids beneath the root and reuses the root itself as rootLayout. Any missing id
 * aborts binding with an exception that names it.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView countview;

  @NonNull
  public final ImageView defaultImg;

  @NonNull
  public final ImageView img;

  /**
   * The same object as rootView, taken by casting the root rather than by an id lookup, so it can
   * never be missing.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  public ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView countview,
      @NonNull ImageView defaultImg, @NonNull ImageView img,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.countview = countview;
    this.defaultImg = defaultImg;
    this.img = img;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the later addView attaches manually, so a non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failing id is still available after a break.
    int id;
    // Breaking from this block skips the return and reaches the throw. Only four lookups are made,
    // in field order.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.countview;
      TextView countview = ViewBindings.findChildViewById(rootView, id);
      if (countview == null) {
        break missingId;
      }

      id = R.id.default_img;
      ImageView defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root view itself is the root_layout view, so it is cast directly instead of being
      // searched for among its descendants.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ActivitySplashBinding((RelativeLayout) rootView, bottomLayout, countview,
          defaultImg, img, rootLayout);
    }
    // Converts the failed id into its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
