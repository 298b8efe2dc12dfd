/*
 * Binds a FrameLayout root that contains a RecyclerView, so callers can attach an adapter through
 * hotList once bind has found it.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ItemHotListBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RecyclerView hotList;

    public ItemHotListBinding(FrameLayout rootView, RecyclerView hotList) {
        this.rootView = rootView;
        this.hotList = hotList;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemHotListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_hot_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHotListBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The field hotList is bound from the ID hot_list_; the search for it covers only
            // views beneath the root, never the root itself.
            id = R.id.hot_list_;
            RecyclerView hotList = ViewBindings.findChildViewById(rootView, id);
            if (hotList == null) {
                break missingId;
            }

            // Reached only when the RecyclerView was found; a root that is not a FrameLayout
            // throws ClassCastException here.
            return new ItemHotListBinding((FrameLayout) rootView, hotList);
        }
        // On failure, the message reads "Missing required view with ID:" followed by the resource
        // name for hot_list_.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
