/*
 * Binds the views of the activity_about_us layout to typed fields so callers can reach them
 * without doing their own lookups. A caller either inflates the layout through inflate, which
 * hands the new root to bind, or passes an already-inflated root straight to bind. bind finds six
 * child views in a fixed order, wraps the title child in a LayoutTitleBarBinding, and builds the
 * instance. If any lookup comes back empty, bind throws instead of returning a partly filled
 * binding.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ActivityAboutUsBinding implements ViewBinding {
    /**
     * This is the same object getRoot returns; bind casts the given root to RelativeLayout before
     * constructing, so a root of another type fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView appDesc;

    @NonNull
    public final LinearLayout guanwangText;

    /**
     * This holds a nested binding rather than a view: bind finds the view with id title, passes it
     * to LayoutTitleBarBinding.bind, and the result is kept here.
     */
    @NonNull
    public final LayoutTitleBarBinding title;

    @NonNull
    public final TextView versionname;

    @NonNull
    public final TextView yinsi;

    @NonNull
    public final TextView yonghu;

    public ActivityAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull TextView appDesc,
            @NonNull LinearLayout guanwangText, @NonNull LayoutTitleBarBinding title,
            @NonNull TextView versionname, @NonNull TextView yinsi, @NonNull TextView yonghu) {
        this.rootView = rootView;
        this.appDesc = appDesc;
        this.guanwangText = guanwangText;
        this.title = title;
        this.versionname = versionname;
        this.yinsi = yinsi;
        this.yonghu = yonghu;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root has no parent and the caller must
        // attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, so the inflater does not attach
        // here; a non-null parent only supplies layout parameters, and the add happens below.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.app_desc;
            TextView appDesc = ViewBindings.findChildViewById(rootView, id);
            if (appDesc == null) {
                break missingId;
            }

            id = R.id.guanwangtext;
            LinearLayout guanwangText = ViewBindings.findChildViewById(rootView, id);
            if (guanwangText == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Only the nested binding goes on to the constructor; the raw title view is not
            // stored.
            LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

            id = R.id.versionname;
            TextView versionname = ViewBindings.findChildViewById(rootView, id);
            if (versionname == null) {
                break missingId;
            }

            id = R.id.yinsi;
            TextView yinsi = ViewBindings.findChildViewById(rootView, id);
            if (yinsi == null) {
                break missingId;
            }

            id = R.id.yonghu;
            TextView yonghu = ViewBindings.findChildViewById(rootView, id);
            if (yonghu == null) {
                break missingId;
            }

            return new ActivityAboutUsBinding((RelativeLayout) rootView, appDesc, guanwangText,
                    binding_title, versionname, yinsi, yonghu);
        }
        // This is reached only through a break, with id still set to the lookup that failed. For
        // example, if app_desc and guanwangtext are found but title is missing, id equals
        // R.id.title and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
