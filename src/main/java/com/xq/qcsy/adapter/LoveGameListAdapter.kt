/*
 * Binds GameAppInfo entries into rows of the more-games list. Each bind loads the icon through
 * Glide with rounded corners, sets the name, and shows the discount label only when a ratio is
 * present. Holders inflate their row binding against the parent without attaching it, because
 * RecyclerView attaches the root itself.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.GameAppInfo
import com.xq.qcsy.databinding.ItemMoreGameListBinding
import app.util.DensityUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class LoveGameListAdapter : BaseQuickAdapter<GameAppInfo, LoveGameListAdapter.LoveGameListViewHolder>() {

    override fun onBindViewHolder(holder: LoveGameListViewHolder, position: Int, item: GameAppInfo?) {
        // The 12dp radius is converted to pixels with the application context, so corners look the
        // same at any screen density.
        val options: RequestOptions =
            RequestOptions.bitmapTransform(RoundedCorners(DensityUtils.dp2px(
                QinCaiGameApplication.context,12f)))

        Glide.with(context).load(item?.icon).apply(options).into(holder.binding.titleImg)
        holder.binding.name.text = item?.name
        // A null ratio and an empty ratio both hide the label, while "8.5" shows "8.5折". Each
        // branch sets visibility itself, so a recycled row never keeps a label shown for a
        // previous item.
        if(item?.discount_ratio==null){
            holder.binding.discount.visibility = View.GONE;
        }else{
            if(item?.discount_ratio!!.isNotEmpty()) {
                holder.binding.discount.visibility = View.VISIBLE;
                holder.binding.discount.text = item.discount_ratio + "折"
            }else{
                holder.binding.discount.visibility = View.GONE;
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): LoveGameListViewHolder {
        return LoveGameListViewHolder(parent)
    }

    class LoveGameListViewHolder(
        parent: ViewGroup,
        val binding: ItemMoreGameListBinding = ItemMoreGameListBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    ): RecyclerView.ViewHolder(binding.root)
}
