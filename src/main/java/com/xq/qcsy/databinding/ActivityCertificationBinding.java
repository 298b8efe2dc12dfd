/*
 * Maps the activity_certification layout onto typed fields: two EditTexts, three TextViews, two
 * LinearLayouts, and a title wrapped in LayoutTitleBarBinding. An instance comes from inflate,
 * which inflates the layout and calls bind, or from bind on an existing root. bind looks up all
 * eight children in a fixed order and constructs the binding only when every one is found;
 * otherwise it throws naming the first id it missed. The fields are final, so the binding keeps
 * the views that bind found.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ActivityCertificationBinding implements ViewBinding {
    /**
     * The root given to bind, cast to LinearLayout; getRoot returns this same reference.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView bindRealAuth;

    @NonNull
    public final EditText edIdNum;

    @NonNull
    public final EditText edRealName;

    @NonNull
    public final TextView idNum;

    @NonNull
    public final LinearLayout realAuth1;

    @NonNull
    public final LinearLayout realAuth2;

    @NonNull
    public final TextView realName;

    /**
     * A nested binding produced by LayoutTitleBarBinding.bind from the view with id title.
     */
    @NonNull
    public final LayoutTitleBarBinding title;

    /**
     * Stores the references exactly as given, with no checks; bind is the path that confirms each
     * one was found before calling this.
     */
    public ActivityCertificationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView bindRealAuth, @NonNull EditText edIdNum, @NonNull EditText edRealName,
            @NonNull TextView idNum, @NonNull LinearLayout realAuth1,
            @NonNull LinearLayout realAuth2, @NonNull TextView realName,
            @NonNull LayoutTitleBarBinding title) {
        this.rootView = rootView;
        this.bindRealAuth = bindRealAuth;
        this.edIdNum = edIdNum;
        this.edRealName = edRealName;
        this.idNum = idNum;
        this.realAuth1 = realAuth1;
        this.realAuth2 = realAuth2;
        this.realName = realName;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCertificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false as the third argument, the inflater does not attach the root; attachment
        // happens only in the branch below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_certification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCertificationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        // The block ends in a return, so the code after it runs only after a break from a failed
        // lookup.
        missingId: {
            id = R.id.bind_real_auth;
            TextView bindRealAuth = ViewBindings.findChildViewById(rootView, id);
            if (bindRealAuth == null) {
                break missingId;
            }

            id = R.id.ed_id_num;
            EditText edIdNum = ViewBindings.findChildViewById(rootView, id);
            if (edIdNum == null) {
                break missingId;
            }

            id = R.id.ed_real_name;
            EditText edRealName = ViewBindings.findChildViewById(rootView, id);
            if (edRealName == null) {
                break missingId;
            }

            id = R.id.id_num;
            TextView idNum = ViewBindings.findChildViewById(rootView, id);
            if (idNum == null) {
                break missingId;
            }

            // real_auth_1 and real_auth_2 are separate ids, and bind fails if either one is
            // absent.
            id = R.id.real_auth_1;
            LinearLayout realAuth1 = ViewBindings.findChildViewById(rootView, id);
            if (realAuth1 == null) {
                break missingId;
            }

            id = R.id.real_auth_2;
            LinearLayout realAuth2 = ViewBindings.findChildViewById(rootView, id);
            if (realAuth2 == null) {
                break missingId;
            }

            id = R.id.real_name;
            TextView realName = ViewBindings.findChildViewById(rootView, id);
            if (realName == null) {
                break missingId;
            }

            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // The title view is wrapped here, after the seven earlier lookups succeeded, and only
            // the wrapper is passed to the constructor.
            LayoutTitleBarBinding binding_title = LayoutTitleBarBinding.bind(title);

            return new ActivityCertificationBinding((LinearLayout) rootView, bindRealAuth, edIdNum,
                    edRealName, idNum, realAuth1, realAuth2, realName, binding_title);
        }
        // If the first seven lookups succeed and title is missing, id is R.id.title here and the
        // message names it. An earlier failure stops the search, so missing views that come later
        // are not reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
