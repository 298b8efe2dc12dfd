/*
 * Exposes a ConstraintLayout as a ViewBinding root; getRoot returns whatever the public,
 * reassignable rootView field holds at call time.
 */
package com.xq.qcsy.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemDialogListBinding implements ViewBinding {
    public ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
