/*
 * Holds a LinearLayout in a public, reassignable rootView field and has no bind method; getRoot
 * returns whatever was last stored there.
 */
package com.xq.qcsy.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogUpdataProfilePhotoBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
