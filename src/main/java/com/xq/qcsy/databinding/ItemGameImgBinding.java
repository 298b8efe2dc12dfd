/*
 * Binds a row with a LinearLayout root and one ImageView child, using the same labeled-block
 * lookup as the larger bindings.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ItemGameImgBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView img;

    public ItemGameImgBinding(LinearLayout rootView, ImageView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemGameImgBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        // The row is inflated without attaching; parent must be non-null only when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_game_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGameImgBinding bind(View rootView) {
        int id;
        // With a single lookup, the label still routes the failure to the shared error code below,
        // where id holds R.id.img.
        missingId:
        {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException when the layout's root is some
            // other view type.
            return new ItemGameImgBinding((LinearLayout) rootView, img);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
