/*
 * Binds one list row rooted in a RelativeLayout, exposing nine typed child views: text fields, two
 * images and a LinearLayout. bind resolves the children in declaration order and returns a binding
 * only when every one is present. Otherwise it throws with the resource name of the first missing
 * ID. inflate is the usual entry point; it builds the row and calls bind.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.zkc.R;

public final class ItemFollowGameListBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final TextView discountText;

    public final LinearLayout downmoneyIcon;

    public final ImageView gameListTitleImg;

    public final TextView gameName;

    public final TextView gameRankText;

    public final TextView gameTime;

    public final TextView gameTypeText;

    public final ImageView lockImg;

    public final TextView title;

    /**
     * Accepts any references, including null, without checks; callers that skip bind take on the
     * job of passing valid views.
     */
    public ItemFollowGameListBinding(RelativeLayout rootView,
            TextView discountText, LinearLayout downmoneyIcon,
            ImageView gameListTitleImg, TextView gameName,
            TextView gameRankText, TextView gameTime,
            TextView gameTypeText, ImageView lockImg, TextView title) {
        this.rootView = rootView;
        this.discountText = discountText;
        this.downmoneyIcon = downmoneyIcon;
        this.gameListTitleImg = gameListTitleImg;
        this.gameName = gameName;
        this.gameRankText = gameRankText;
        this.gameTime = gameTime;
        this.gameTypeText = gameTypeText;
        this.lockImg = lockImg;
        this.title = title;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemFollowGameListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached; with attachToParent false the returned root has no
        // parent and the caller decides where it goes.
        View root = inflater.inflate(R.layout.item_follow_game_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFollowGameListBinding bind(View rootView) {
        int id;
        // The label lets a failed lookup leave the block with id still set to the missing view's
        // ID, which the code after the block reports.
        missingId:
        {
            // Lookups run in this fixed order, so if both discount_text and title were missing,
            // only discount_text would be reported.
            id = R.id.discount_text;
            TextView discountText = ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            id = R.id.downmoney_icon;
            LinearLayout downmoneyIcon = ViewBindings.findChildViewById(rootView, id);
            if (downmoneyIcon == null) {
                break missingId;
            }

            id = R.id.game_list_title_img;
            ImageView gameListTitleImg = ViewBindings.findChildViewById(rootView, id);
            if (gameListTitleImg == null) {
                break missingId;
            }

            id = R.id.game_name;
            TextView gameName = ViewBindings.findChildViewById(rootView, id);
            if (gameName == null) {
                break missingId;
            }

            id = R.id.game_rank_text;
            TextView gameRankText = ViewBindings.findChildViewById(rootView, id);
            if (gameRankText == null) {
                break missingId;
            }

            id = R.id.game_time;
            TextView gameTime = ViewBindings.findChildViewById(rootView, id);
            if (gameTime == null) {
                break missingId;
            }

            id = R.id.game_type_text;
            TextView gameTypeText = ViewBindings.findChildViewById(rootView, id);
            if (gameTypeText == null) {
                break missingId;
            }

            // The generic return of findChildViewById is inferred from the declared type. A view
            // with this ID that is not an ImageView therefore fails with ClassCastException here
            // rather than returning null.
            id = R.id.lock_img;
            ImageView lockImg = ViewBindings.findChildViewById(rootView, id);
            if (lockImg == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast to RelativeLayout throws ClassCastException when the inflated top
            // element has another type.
            return new ItemFollowGameListBinding((RelativeLayout) rootView, discountText,
                    downmoneyIcon, gameListTitleImg, gameName, gameRankText, gameTime, gameTypeText,
                    lockImg, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
