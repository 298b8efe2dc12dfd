/*
 * Binds the activity_image_preview layout: a LinearLayout root with a Banner under the id banner.
 * bind requires only the banner; container is not looked up by id but is the root itself. inflate
 * creates the layout and passes it to bind, which throws a NullPointerException naming banner when
 * it is missing.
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
import com.youth.banner.Banner;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Always the same object as rootView, set in bind from the cast root, so changes made through
   * either field affect one view.
   */
  @NonNull
  public final LinearLayout container;

  public ActivityImagePreviewBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.banner = banner;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // No lookup is made here; the root is reused as the container, so this cast and the one on
      // the next statement must agree on LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new ActivityImagePreviewBinding((LinearLayout) rootView, banner, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
