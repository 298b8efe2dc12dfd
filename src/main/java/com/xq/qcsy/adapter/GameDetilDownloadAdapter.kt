/*
 * Binds each PlateGameListData to a row whose holder inflates its own layout. The icon loads
 * through Glide with rounded corners. The texts come straight from the item. The download view's
 * progress is set to one of three fixed codes chosen from the item's fields.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.PlateGameListData
import com.xq.qcsy.databinding.ItemGameDetilDownloadListBinding
import app.util.DensityUtils

/**
 * Rows of PlateGameListDialog: one platform of a game, with its icon, names, recharge discounts
 * and download state.
 */
class GameDetilDownloadAdapter :
    BaseQuickAdapter<PlateGameListData, GameDetilDownloadAdapter.GameDetilDownloadViewHolder>() {
    /**
     * The default argument inflates the row without attaching it, because RecyclerView adds the
     * row to parent itself.
     */
    class GameDetilDownloadViewHolder(
        parent: ViewGroup,
        val binding: ItemGameDetilDownloadListBinding = ItemGameDetilDownloadListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * item may be null. The two discount labels then read "null折" because the template
     * interpolates the null, and the if-chain falls through to 101.
     */
    override fun onBindViewHolder(holder: GameDetilDownloadViewHolder, position: Int, item: PlateGameListData?) {
        val options =
            RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.dp2px(QinCaiGameApplication.context, 12f)))
        /**
         * Glide is tied to the adapter's context, while the corner radius is computed on the
         * application context.
         */
        Glide.with(context).load(item?.app_game_icon).apply(options).into(holder.binding.downloadListImg)
        holder.binding.gameName.text = item?.name
        holder.binding.plateName.text = item?.platform_name
        holder.binding.firstRecharge.text = "${item?.first_recharge_up}折"
        holder.binding.secRecharge.text = "${item?.second_recharge_up}折"
        // An H5 platform offers online play (label "在线玩"); select 1 means the APK is already
        // downloaded (label "安装"); otherwise "下载".
        if (item != null && item.h5_link.isNotEmpty()) {
            // This branch is checked first, so an item with an H5 link gets 102 even when select
            // is 1.
            holder.binding.download.progress = 102
        } else if (item != null && item.select == 1) {
            holder.binding.download.progress = 100
        } else {
            holder.binding.download.progress = 101
        }
    }

    /**
     * Every position gets the same holder type, built from parent alone.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): GameDetilDownloadViewHolder {
        return GameDetilDownloadViewHolder(parent)
    }
}
