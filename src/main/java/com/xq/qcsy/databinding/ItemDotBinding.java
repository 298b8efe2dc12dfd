/*
 * Exposes a single TextView as the ViewBinding root, returning the current value of its public,
 * non-final rootView field.
 */
package com.xq.qcsy.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemDotBinding implements ViewBinding {
    public TextView rootView;

    @Override
    public TextView getRoot() {
        return rootView;
    }

}
