/*
 * Exposes a LinearLayout as the ViewBinding root; getRoot simply returns the public, reassignable
 * rootView field as it stands.
 */
package com.xq.qcsy.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * 时效到期优惠券列表
 */
public final class ItemExceedCouponListBinding implements ViewBinding {
    public LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
