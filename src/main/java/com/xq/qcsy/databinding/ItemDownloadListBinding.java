/*
 * Binds one row of a download list whose root is a SwipeMenuLayout, keeping typed references to
 * nine child views plus the root a second time as swipeLayout. inflate builds the row and hands it
 * to bind, which resolves the children by ID in a fixed order. bind stops at the first missing
 * view and throws with that ID's resource name. Because the fields are final and assigned once, a
 * binding only ever points at the views found when it was created.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.xq.qcsy.view.MyProgressBar;
import com.xq.zkc.R;

public final class ItemDownloadListBinding implements ViewBinding {
    public final SwipeMenuLayout rootView;

    public final TextView delete;

    public final TextView firstRecharge;

    public final ImageView gamePlateIcon;

    public final TextView gamePlateName;

    public final MyProgressBar horiProgress;

    /**
     * Refers to the same object as rootView, since bind fills it from a cast of the root rather
     * than from a child lookup.
     */
    public final SwipeMenuLayout swipeLayout;

    public final TextView recharge;

    public final TextView secRecharge;

    public final TextView title;

    public final ImageView titleImg;

    public ItemDownloadListBinding(SwipeMenuLayout rootView, TextView delete,
            TextView firstRecharge, ImageView gamePlateIcon,
            TextView gamePlateName, MyProgressBar horiProgress, SwipeMenuLayout swipeLayout,
            TextView recharge, TextView secRecharge, TextView title,
            ImageView titleImg) {
        this.rootView = rootView;
        this.delete = delete;
        this.firstRecharge = firstRecharge;
        this.gamePlateIcon = gamePlateIcon;
        this.gamePlateName = gamePlateName;
        this.horiProgress = horiProgress;
        this.swipeLayout = swipeLayout;
        this.recharge = recharge;
        this.secRecharge = secRecharge;
        this.title = title;
        this.titleImg = titleImg;
    }

    @Override
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    public static ItemDownloadListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; the row joins parent solely through the
        // addView call below, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_download_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDownloadListBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id naming the view that was not found. The
        // block's normal exit is the return at its end, so code after the block runs only on
        // failure.
        missingId:
        {
            id = R.id.delete;
            TextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.first_recharge;
            TextView firstRecharge = ViewBindings.findChildViewById(rootView, id);
            if (firstRecharge == null) {
                break missingId;
            }

            id = R.id.game_plate_icon;
            ImageView gamePlateIcon = ViewBindings.findChildViewById(rootView, id);
            if (gamePlateIcon == null) {
                break missingId;
            }

            id = R.id.game_plate_name;
            TextView gamePlateName = ViewBindings.findChildViewById(rootView, id);
            if (gamePlateName == null) {
                break missingId;
            }

            id = R.id.hori_progress;
            MyProgressBar horiProgress = ViewBindings.findChildViewById(rootView, id);
            if (horiProgress == null) {
                break missingId;
            }

            // The root view itself also serves as the swipe menu layout
            SwipeMenuLayout swipeLayout = (SwipeMenuLayout) rootView;

            // ViewBindings.findChildViewById searches only beneath rootView and never matches the
            // root itself, which is why swipeLayout above comes from a cast instead of a lookup
            // like this one.
            id = R.id.recharge;
            TextView recharge = ViewBindings.findChildViewById(rootView, id);
            if (recharge == null) {
                break missingId;
            }

            id = R.id.sec_recharge;
            TextView secRecharge = ViewBindings.findChildViewById(rootView, id);
            if (secRecharge == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_img;
            ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
            if (titleImg == null) {
                break missingId;
            }

            return new ItemDownloadListBinding((SwipeMenuLayout) rootView, delete, firstRecharge,
                    gamePlateIcon, gamePlateName, horiProgress, swipeLayout, recharge, secRecharge,
                    title, titleImg);
        }
        // getResourceName yields a readable package:type/entry string, so the message names the
        // layout entry rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
