/*
 * Binds the user's game list into download-list rows and supports drag-and-swipe. Each bind loads
 * the rounded game icon and the platform icon with Glide, sets the game and platform names, and
 * fills the first and second recharge labels. The two callback methods pass swipe removals and
 * drag moves to the inherited list operations. This keeps the backing list in the same order as
 * the rows on screen.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.UserGameListItemDataItem
import com.xq.qcsy.databinding.ItemDownloadListBinding
import com.chad.library.adapter.base.dragswipe.listener.DragAndSwipeDataCallback
import app.util.DensityUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class MyGameAdapter : BaseQuickAdapter<UserGameListItemDataItem, MyGameAdapter.MyGameViewHolder>(), DragAndSwipeDataCallback {
    override fun onBindViewHolder(holder: MyGameViewHolder, position: Int, item: UserGameListItemDataItem?) {
        // The 12dp corner radius is converted to pixels through the application context. It
        // applies only to the game icon, because the platform icon below loads without these
        // options.
        val options: RequestOptions =
            RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.dp2px(
                QinCaiGameApplication.context,12f)))

        //图片
        Glide.with(context).load(item?.app_game_icon).apply(options).into(holder.binding.titleImg)
        //游戏平台图标
        Glide.with(context).load(item?.platform_icon).into(holder.binding.gamePlateIcon)
        //游戏名字
        holder.binding.title.text = item?.name
        holder.binding.gamePlateName.text = item?.platform_name

        // The string template inserts the value as it is, so 9.5 becomes "9.5折". Unlike the
        // discount label in LoveGameListAdapter, no branch hides this text.
        val textF="${item?.first_recharge_up}折"
        holder.binding.firstRecharge.text = textF

        val textS="${item?.second_recharge_up}折"
        holder.binding.secRecharge.text = textS
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): MyGameViewHolder {
        return MyGameViewHolder(parent)
    }

    /**
     * The binding is inflated against the parent with attachToParent false, and its root becomes
     * the holder's itemView.
     */
    class MyGameViewHolder(
        parent: ViewGroup,
        val binding: ItemDownloadListBinding = ItemDownloadListBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    ): RecyclerView.ViewHolder(binding.root)

    /**
     * The swiped position is passed unchanged to the inherited removeAt.
     */
    override fun dataRemoveAt(pos: Int) {
        removeAt(pos)
    }

    /**
     * Both positions are passed unchanged, in order, to the inherited swap.
     */
    override fun dataSwap(from: Int, to: Int) {
        swap(from, to)
    }
}
