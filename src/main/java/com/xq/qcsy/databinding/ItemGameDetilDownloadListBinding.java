/*
 * Binds one row rooted in a LinearLayout with eleven child views, including the project view
 * classes EmptyProgressBar, MarqueeTextView and MyProgressBar. inflate creates the row from its
 * layout without attaching it, optionally adds it to parent, and passes it to bind. bind looks up
 * every child by ID in declaration order and builds the binding only once all are found. The first
 * missing view ends the search and is reported by resource name in a NullPointerException.
 */
package com.xq.qcsy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xq.qcsy.view.EmptyProgressBar;
import com.xq.qcsy.view.MarqueeTextView;
import com.xq.qcsy.view.MyProgressBar;
import com.xq.zkc.R;

public final class ItemGameDetilDownloadListBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView discountIcon;

    public final EmptyProgressBar download;

    public final ImageView downloadListImg;

    public final TextView firstRecharge;

    public final MarqueeTextView gameName;

    public final LinearLayout gameNameLayout;

    public final MyProgressBar horiProgress;

    public final TextView plateGameBiaoqian;

    public final TextView plateName;

    public final TextView recharge;

    public final TextView secRecharge;

    /**
     * Fields are set once here and are final, so replacing a view means building a new binding.
     */
    public ItemGameDetilDownloadListBinding(LinearLayout rootView,
            TextView discountIcon, EmptyProgressBar download,
            ImageView downloadListImg, TextView firstRecharge,
            MarqueeTextView gameName, LinearLayout gameNameLayout,
            MyProgressBar horiProgress, TextView plateGameBiaoqian,
            TextView plateName, TextView recharge,
            TextView secRecharge) {
        this.rootView = rootView;
        this.discountIcon = discountIcon;
        this.download = download;
        this.downloadListImg = downloadListImg;
        this.firstRecharge = firstRecharge;
        this.gameName = gameName;
        this.gameNameLayout = gameNameLayout;
        this.horiProgress = horiProgress;
        this.plateGameBiaoqian = plateGameBiaoqian;
        this.plateName = plateName;
        this.recharge = recharge;
        this.secRecharge = secRecharge;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemGameDetilDownloadListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent while leaving attachment off gives the row parent's layout params but no
        // parent yet; the addView below attaches it only on request.
        View root = inflater.inflate(R.layout.item_game_detil_download_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGameDetilDownloadListBinding bind(View rootView) {
        int id;
        // Every lookup writes its ID to id before searching, so a break always leaves id matching
        // the view that came back null.
        missingId:
        {
            id = R.id.discount_icon;
            TextView discountIcon = ViewBindings.findChildViewById(rootView, id);
            if (discountIcon == null) {
                break missingId;
            }

            id = R.id.download;
            // The target type is inferred from the declaration, so a view with this ID whose class
            // is not EmptyProgressBar ends in ClassCastException rather than in the missing-view
            // path.
            EmptyProgressBar download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            id = R.id.download_list_img;
            ImageView downloadListImg = ViewBindings.findChildViewById(rootView, id);
            if (downloadListImg == null) {
                break missingId;
            }

            id = R.id.first_recharge;
            TextView firstRecharge = ViewBindings.findChildViewById(rootView, id);
            if (firstRecharge == null) {
                break missingId;
            }

            id = R.id.game_name;
            // The same rule holds for game_name: a plain TextView under this ID would fail with
            // ClassCastException rather than a missing-view error.
            MarqueeTextView gameName = ViewBindings.findChildViewById(rootView, id);
            if (gameName == null) {
                break missingId;
            }

            id = R.id.game_name_layout;
            LinearLayout gameNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (gameNameLayout == null) {
                break missingId;
            }

            id = R.id.hori_progress;
            MyProgressBar horiProgress = ViewBindings.findChildViewById(rootView, id);
            if (horiProgress == null) {
                break missingId;
            }

            id = R.id.plate_game_biaoqian;
            TextView plateGameBiaoqian = ViewBindings.findChildViewById(rootView, id);
            if (plateGameBiaoqian == null) {
                break missingId;
            }

            id = R.id.plate_name;
            TextView plateName = ViewBindings.findChildViewById(rootView, id);
            if (plateName == null) {
                break missingId;
            }

            id = R.id.recharge;
            TextView recharge = ViewBindings.findChildViewById(rootView, id);
            if (recharge == null) {
                break missingId;
            }

            // As the last lookup, sec_recharge is reported only when all ten IDs before it were
            // found.
            id = R.id.sec_recharge;
            TextView secRecharge = ViewBindings.findChildViewById(rootView, id);
            if (secRecharge == null) {
                break missingId;
            }

            return new ItemGameDetilDownloadListBinding((LinearLayout) rootView, discountIcon,
                    download, downloadListImg, firstRecharge, gameName, gameNameLayout, horiProgress,
                    plateGameBiaoqian, plateName, recharge, secRecharge);
        }
        // The String may reuse the label's name because labels and local variables are separate
        // namespaces in Java.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
