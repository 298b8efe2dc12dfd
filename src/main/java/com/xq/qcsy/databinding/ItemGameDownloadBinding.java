/*
 * Binds one swipeable row whose root is a SwipeMenuLayout, giving typed access to nine child
 * views, among them an EmptyProgressBar named install and a MyProgressBar. inflate builds the row,
 * attaches it only on request and hands it to bind. bind checks the children one by one and throws
 * on the first missing ID.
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
import com.xq.qcsy.view.EmptyProgressBar;
import com.xq.qcsy.view.MyProgressBar;
import com.xq.zkc.R;

public final class ItemGameDownloadBinding implements ViewBinding {
    /**
     * The swipe container is the root itself, reachable only through this field and getRoot, since
     * bind casts the root rather than looking it up.
     */
    public final SwipeMenuLayout rootView;

    public final TextView delete;

    public final TextView firstRecharge;

    public final ImageView gamePlateIcon;

    public final TextView gamePlateName;

    public final MyProgressBar horiProgress;

    public final EmptyProgressBar install;

    public final TextView secRecharge;

    public final TextView title;

    public final ImageView titleImg;

    /**
     * Parameters follow the field order; bind passes the views it found in exactly this order.
     */
    public ItemGameDownloadBinding(SwipeMenuLayout rootView, TextView delete,
            TextView firstRecharge, ImageView gamePlateIcon,
            TextView gamePlateName, MyProgressBar horiProgress,
            EmptyProgressBar install, TextView secRecharge,
            TextView title, ImageView titleImg) {
        this.rootView = rootView;
        this.delete = delete;
        this.firstRecharge = firstRecharge;
        this.gamePlateIcon = gamePlateIcon;
        this.gamePlateName = gamePlateName;
        this.horiProgress = horiProgress;
        this.install = install;
        this.secRecharge = secRecharge;
        this.title = title;
        this.titleImg = titleImg;
    }

    @Override
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    public static ItemGameDownloadBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation is detached regardless of attachToParent; when it is true, parent must not be
        // null because addView is called on it.
        View root = inflater.inflate(R.layout.item_game_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGameDownloadBinding bind(View rootView) {
        int id;
        // A lookup that returns null breaks out here with id still holding its ID. The code after
        // the block therefore reports the exact view that was absent, for instance R.id.install
        // when every view before it was found.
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

            id = R.id.install;
            // install is typed EmptyProgressBar through inference, so a view with this ID of
            // another class throws ClassCastException instead of taking the missing-view path.
            EmptyProgressBar install = ViewBindings.findChildViewById(rootView, id);
            if (install == null) {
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

            // Reached only when all nine lookups returned views; the cast to SwipeMenuLayout fails
            // with ClassCastException if the layout's top element differs.
            return new ItemGameDownloadBinding((SwipeMenuLayout) rootView, delete, firstRecharge,
                    gamePlateIcon, gamePlateName, horiProgress, install, secRecharge, title,
                    titleImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
