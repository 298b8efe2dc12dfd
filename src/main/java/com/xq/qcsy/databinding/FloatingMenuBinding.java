/*
 * Holds a FrameLayout in a public, reassignable rootView field with no bind method; getRoot
 * returns whatever was last stored, null before any assignment.
 */
package com.xq.qcsy.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FloatingMenuBinding implements ViewBinding {
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
