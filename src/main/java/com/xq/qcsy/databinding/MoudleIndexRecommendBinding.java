/*
 * getRoot returns whatever LinearLayout has been assigned to the public, non-final rootView field.
 */
package com.xq.qcsy.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class MoudleIndexRecommendBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
