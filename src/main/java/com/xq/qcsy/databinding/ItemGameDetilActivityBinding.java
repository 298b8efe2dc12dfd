/*
 * Binds a row that has a LinearLayout root and a single TextView child, checking the child
 * directly without a labeled block.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ItemGameDetilActivityBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView name;

    public ItemGameDetilActivityBinding(LinearLayout rootView, TextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemGameDetilActivityBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since the row is attached by the
        // addView call that follows.
        View root = inflater.inflate(R.layout.item_game_detil_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGameDetilActivityBinding bind(View rootView) {
        int id = R.id.name;
        TextView name = ViewBindings.findChildViewById(rootView, id);
        // A missing name view makes bind throw a NullPointerException whose message carries the
        // resource name of R.id.name, so the failure points at the layout entry.
        if (name == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemGameDetilActivityBinding((LinearLayout) rootView, name);
    }
}
