/*
 * Binds the activity_invite_img layout, which exposes only its LinearLayout root. bind looks up no
 * children, so it fails only for a null root, reported as a NullPointerException with the message
 * rootView, or for a root that is not a LinearLayout.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xq.zkc.R;

public final class ActivityInviteImgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityInviteImgBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteImgBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would be stored silently; the
    // explicit throw rejects it up front.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityInviteImgBinding((LinearLayout) rootView);
  }
}
