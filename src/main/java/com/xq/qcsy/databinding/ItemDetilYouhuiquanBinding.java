/*
 * Holds typed references to the six child views of one coupon list row whose root is a
 * LinearLayout. inflate builds the row from its layout resource and passes it to bind. bind looks
 * each child up by ID in a fixed order and either returns a filled binding or throws, naming the
 * first ID it could not find.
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

/**
 * 优惠券列表控件
 */
public final class ItemDetilYouhuiquanBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView confirm;

    public final TextView couponType;

    public final LinearLayout leftLayout;

    public final TextView money;

    public final LinearLayout xuxian;

    public final TextView youhuiquanDesc;

    /**
     * Keeps the references exactly as passed, with no null checks; only bind guarantees that each
     * child was actually found.
     */
    public ItemDetilYouhuiquanBinding(LinearLayout rootView, TextView confirm,
                                      TextView couponType, LinearLayout leftLayout, TextView money,
                                      LinearLayout xuxian, TextView youhuiquanDesc) {
        this.rootView = rootView;
        this.confirm = confirm;
        this.couponType = couponType;
        this.leftLayout = leftLayout;
        this.money = money;
        this.xuxian = xuxian;
        this.youhuiquanDesc = youhuiquanDesc;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemDetilYouhuiquanBinding inflate(LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply layout params, and
        // attaching happens by hand below; parent must be non-null when attachToParent is true, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_detil_youhuiquan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDetilYouhuiquanBinding bind(View rootView) {
        int id;
        // Any failed lookup breaks out of this labeled block to the error path. Because id is set
        // before each lookup, it always names the missing view; for example, if confirm is found
        // but coupon_type is not, id holds R.id.coupon_type at the break.
        missingId:
        {
            id = R.id.confirm;
            TextView confirm = ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.coupon_type;
            TextView couponType = ViewBindings.findChildViewById(rootView, id);
            if (couponType == null) {
                break missingId;
            }

            id = R.id.left_layout;
            LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.money;
            TextView money = ViewBindings.findChildViewById(rootView, id);
            if (money == null) {
                break missingId;
            }

            id = R.id.xuxian;
            LinearLayout xuxian = ViewBindings.findChildViewById(rootView, id);
            if (xuxian == null) {
                break missingId;
            }

            id = R.id.youhuiquan_desc;
            TextView youhuiquanDesc = ViewBindings.findChildViewById(rootView, id);
            if (youhuiquanDesc == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's top
            // element is another type.
            return new ItemDetilYouhuiquanBinding((LinearLayout) rootView, confirm, couponType,
                    leftLayout, money, xuxian, youhuiquanDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
