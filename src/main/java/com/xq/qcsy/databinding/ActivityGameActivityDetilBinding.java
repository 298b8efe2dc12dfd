/*
 * Binds the activity_game_activity_detil layout: a LinearLayout and a title wrapped in
 * LayoutTitleBarBinding. inflate creates the layout and passes the root to bind. bind finds both
 * children by id, then returns the binding or throws naming the missing id.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ActivityGameActivityDetilBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A LinearLayout child found by the id content inside the root LinearLayout.
     */
    @NonNull
    public final LinearLayout content;

    /**
     * A nested binding built from the view with id title.
     */
    @NonNull
    public final LayoutTitleBarBinding title;

    public ActivityGameActivityDetilBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout content, @NonNull LayoutTitleBarBinding title) {
        this.rootView = rootView;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGameActivityDetilBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, and the result is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameActivityDetilBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; attachment happens only through addView below.
        View root = inflater.inflate(R.layout.activity_game_activity_detil, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameActivityDetilBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        // A failed lookup breaks out here, skipping the return.
        missingId: {
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

            return new ActivityGameActivityDetilBinding((LinearLayout) rootView, content,
                    binding_title);
        }
        // If content is found but title is not, id is R.id.title and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
