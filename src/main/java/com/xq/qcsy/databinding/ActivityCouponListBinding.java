/*
 * Binds the activity_coupon_list layout to typed fields: two RecyclerViews, a TextView, a
 * SmartRefreshLayout, and a title wrapped in LayoutTitleBarBinding. inflate builds the layout and
 * delegates to bind. bind looks up each child by id in a fixed order and returns a complete
 * instance. If a lookup fails, it breaks out and throws with the resource name of that id.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xq.zkc.R;

public final class ActivityCouponListBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView couponList;

    @NonNull
    public final TextView emptyView;

    /**
     * A separate list from couponList, bound from keyong_coupon_list; both lists must be present
     * for bind to succeed.
     */
    @NonNull
    public final RecyclerView keyongCouponList;

    /**
     * Typed as the library's SmartRefreshLayout, so the lookup in bind must find a view of that
     * class at smart_refresh, or the assignment there throws ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final LayoutTitleBarBinding title;

    public ActivityCouponListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView couponList, @NonNull TextView emptyView,
            @NonNull RecyclerView keyongCouponList, @NonNull SmartRefreshLayout smartRefresh,
            @NonNull LayoutTitleBarBinding title) {
        this.rootView = rootView;
        this.couponList = couponList;
        this.emptyView = emptyView;
        this.keyongCouponList = keyongCouponList;
        this.smartRefresh = smartRefresh;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater itself never attaches; a given parent only
        // contributes layout parameters.
        View root = inflater.inflate(R.layout.activity_coupon_list, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true fails here with
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCouponListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        // Each failed lookup breaks out of this block, skipping the return and reaching the throw
        // below.
        missingId: {
            id = R.id.coupon_list;
            RecyclerView couponList = ViewBindings.findChildViewById(rootView, id);
            if (couponList == null) {
                break missingId;
            }

            id = R.id.empty_view;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.keyong_coupon_list;
            RecyclerView keyongCouponList = ViewBindings.findChildViewById(rootView, id);
            if (keyongCouponList == null) {
                break missingId;
            }

            id = R.id.smart_refresh;
            SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The title view is found first and then wrapped; the constructor receives the
            // wrapper.
            LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

            return new ActivityCouponListBinding((LinearLayout) rootView, couponList, emptyView,
                    keyongCouponList, smartRefresh, binding_title);
        }
        // id is whichever lookup broke out. For example, if coupon_list and empty_view exist but
        // keyong_coupon_list does not, the message names keyong_coupon_list, and smart_refresh is
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
