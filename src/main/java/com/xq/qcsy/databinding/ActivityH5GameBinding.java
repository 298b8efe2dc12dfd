/*
 * Holds a settable LinearLayout root with no inflate or bind; getRoot returns it, null until
 * assigned.
 */
package com.xq.qcsy.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityH5GameBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
