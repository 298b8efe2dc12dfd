/*
 * Binds the activity_forget_password layout to typed fields: three EditTexts, two TextViews, and a
 * title-bar child wrapped in LayoutTitleBarBinding. inflate builds the layout and calls bind. bind
 * looks up the six children in a fixed order and creates the instance only when every lookup
 * succeeds; otherwise it throws with the resource name of the first id it missed.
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

public final class ActivityForgetPasswordBinding implements ViewBinding {
    /**
     * Cast to LinearLayout in bind and returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final EditText edPassword;

    @NonNull
    public final EditText edPhone;

    @NonNull
    public final EditText edSms;

    @NonNull
    public final TextView sendSms;

    /**
     * Unlike the other screens here, the title binding is held as top and built from the view with
     * id top, not title.
     */
    @NonNull
    public final LayoutTitleBarBinding top;

    /**
     * Assigns the given references without checks; bind supplies only references it has found.
     */
    public ActivityForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView confirm,
            @NonNull EditText edPassword, @NonNull EditText edPhone, @NonNull EditText edSms,
            @NonNull TextView sendSms, @NonNull LayoutTitleBarBinding top) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.edPassword = edPassword;
        this.edPhone = edPhone;
        this.edSms = edSms;
        this.sendSms = sendSms;
        this.top = top;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching; a given parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        // A failed lookup breaks out past the return below, straight to the error code.
        missingId: {
            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.ed_password;
            EditText edPassword = ViewBindings.findChildViewById(rootView, id);
            if (edPassword == null) {
                break missingId;
            }

            id = R.id.ed_phone;
            EditText edPhone = ViewBindings.findChildViewById(rootView, id);
            if (edPhone == null) {
                break missingId;
            }

            id = R.id.ed_sms;
            EditText edSms = ViewBindings.findChildViewById(rootView, id);
            if (edSms == null) {
                break missingId;
            }

            id = R.id.send_sms;
            TextView sendSms = ViewBindings.findChildViewById(rootView, id);
            if (sendSms == null) {
                break missingId;
            }

            id = R.id.top;
            View top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }
            // The raw top view is wrapped, and only the resulting binding is passed to the
            // constructor.
            LayoutTitleBarBinding binding_top = LayoutTitleBarBinding.bind(top);

            return new ActivityForgetPasswordBinding((LinearLayout) rootView, confirm, edPassword,
                    edPhone, edSms, sendSms, binding_top);
        }
        // id names the first lookup that failed; for example, if confirm and ed_password are found
        // but ed_phone is not, the message names ed_phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
