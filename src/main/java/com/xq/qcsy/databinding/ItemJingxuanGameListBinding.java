/*
 * Exposes a RelativeLayout as the binding root; rootView is a public mutable field that getRoot
 * returns as it stands.
 */
package com.xq.qcsy.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemJingxuanGameListBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
