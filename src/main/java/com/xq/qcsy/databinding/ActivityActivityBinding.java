/*
 * Gives typed access to three children of the activity_activity layout: a RecyclerView, a
 * SmartRefreshLayout, and a title view wrapped in its own LayoutTitleBarBinding. inflate creates
 * the layout and passes its root to bind. bind looks up each child by id in a fixed order, then
 * either returns a fully populated instance or throws naming the first id it could not find.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xq.zkc.R;

public final class ActivityActivityBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so the root passed in must be one.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView activityList;

    @NonNull
    public final SmartRefreshLayout smart;

    /**
     * A nested binding built from the view with id title, not that view itself.
     */
    @NonNull
    public final LayoutTitleBarBinding title;

    public ActivityActivityBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView activityList, @NonNull SmartRefreshLayout smart,
            @NonNull LayoutTitleBarBinding title) {
        this.rootView = rootView;
        this.activityList = activityList;
        this.smart = smart;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so attachment depends only on attachToParent; when parent is
        // given, it still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_activity, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.activity_list;
            RecyclerView activityList = ViewBindings.findChildViewById(rootView, id);
            if (activityList == null) {
                break missingId;
            }

            id = R.id.smart;
            SmartRefreshLayout smart = ViewBindings.findChildViewById(rootView, id);
            if (smart == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Wrapping happens only after the raw view was found, and the wrapper, not the view,
            // goes to the constructor.
            LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

            return new ActivityActivityBinding((LinearLayout) rootView, activityList, smart,
                    binding_title);
        }
        // id still holds the failed lookup, for example R.id.smart when activity_list is found but
        // smart is not, so only the first missing view is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
