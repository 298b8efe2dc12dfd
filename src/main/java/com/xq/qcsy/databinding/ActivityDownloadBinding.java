/*
 * Gives typed access to the activity_download layout: a RecyclerView, a TextView, and a title
 * wrapped in LayoutTitleBarBinding. inflate creates the layout and passes the root to bind. bind
 * finds the three children in order and returns a binding holding them, or throws naming the first
 * missing id.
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

import com.xq.zkc.R;

public final class ActivityDownloadBinding implements ViewBinding {
    /**
     * getRoot returns this; bind requires the root to be a LinearLayout because it casts it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView downloadList;

    @NonNull
    public final TextView emptyText;

    /**
     * Not a view but a nested binding, built by LayoutTitleBarBinding.bind from the view with id
     * title.
     */
    @NonNull
    public final LayoutTitleBarBinding title;

    public ActivityDownloadBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView downloadList, @NonNull TextView emptyText,
            @NonNull LayoutTitleBarBinding title) {
        this.rootView = rootView;
        this.downloadList = downloadList;
        this.emptyText = emptyText;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDownloadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the only attachment is the explicit addView
        // below.
        View root = inflater.inflate(R.layout.activity_download, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDownloadBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.download_list;
            RecyclerView downloadList = ViewBindings.findChildViewById(rootView, id);
            if (downloadList == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The wrapper replaces the raw title view in what the constructor receives.
            LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

            return new ActivityDownloadBinding((LinearLayout) rootView, downloadList, emptyText,
                    binding_title);
        }
        // Runs only after a break; if download_list is found but empty_text is not, id is
        // R.id.empty_text and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
