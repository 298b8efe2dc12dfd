/*
 * Binds the activity_first_vip layout to typed fields: an ImageView, a RelativeLayout, a TextView,
 * two LinearLayouts, and a title wrapped in LayoutTitleBarBinding. Instances come from inflate,
 * which calls bind on the new root, or from bind on an existing root. bind checks the six ids in a
 * fixed order and builds the binding only when all are found; otherwise it throws naming the first
 * missing one.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ActivityFirstVipBinding implements ViewBinding {
    /**
     * The root that bind casts to LinearLayout; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView allBtn;

    /**
     * A RelativeLayout child inside the LinearLayout root; the lookup at firstvip_main must find a
     * view of this class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout firstvipMain;

    @NonNull
    public final TextView sixRule;

    /**
     * A nested binding made from the view with id title.
     */
    @NonNull
    public final LayoutTitleBarBinding title;

    @NonNull
    public final LinearLayout youhuiquanBottom;

    /**
     * youhuiquan_top and youhuiquan_bottom are distinct ids, each required by bind.
     */
    @NonNull
    public final LinearLayout youhuiquanTop;

    public ActivityFirstVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView allBtn,
            @NonNull RelativeLayout firstvipMain, @NonNull TextView sixRule,
            @NonNull LayoutTitleBarBinding title, @NonNull LinearLayout youhuiquanBottom,
            @NonNull LinearLayout youhuiquanTop) {
        this.rootView = rootView;
        this.allBtn = allBtn;
        this.firstvipMain = firstvipMain;
        this.sixRule = sixRule;
        this.title = title;
        this.youhuiquanBottom = youhuiquanBottom;
        this.youhuiquanTop = youhuiquanTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFirstVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFirstVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the branch below does it instead.
        View root = inflater.inflate(R.layout.activity_first_vip, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFirstVipBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        // Every failed check breaks out of this block, and the block's last statement is a return,
        // so the error code runs only on a failure.
        missingId: {
            id = R.id.all_btn;
            ImageView allBtn = ViewBindings.findChildViewById(rootView, id);
            if (allBtn == null) {
                break missingId;
            }

            id = R.id.firstvip_main;
            RelativeLayout firstvipMain = ViewBindings.findChildViewById(rootView, id);
            if (firstvipMain == null) {
                break missingId;
            }

            id = R.id.six_rule;
            TextView sixRule = ViewBindings.findChildViewById(rootView, id);
            if (sixRule == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Title is wrapped in the middle of the sequence, so youhuiquan_bottom and
            // youhuiquan_top are checked only after this wrapping.
            LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

            id = R.id.youhuiquan_bottom;
            LinearLayout youhuiquanBottom = ViewBindings.findChildViewById(rootView, id);
            if (youhuiquanBottom == null) {
                break missingId;
            }

            id = R.id.youhuiquan_top;
            LinearLayout youhuiquanTop = ViewBindings.findChildViewById(rootView, id);
            if (youhuiquanTop == null) {
                break missingId;
            }

            return new ActivityFirstVipBinding((LinearLayout) rootView, allBtn, firstvipMain,
                    sixRule, binding_title, youhuiquanBottom, youhuiquanTop);
        }
        // id holds the failed lookup. For example, if the first four views are found but
        // youhuiquan_bottom is missing, the message names youhuiquan_bottom and youhuiquan_top is
        // not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
