/*
 * Binds the inner rows of a new-games banner page. Each row shows the game icon with 8dp rounded
 * corners and the game name. Holders inflate their binding against the parent without attaching
 * it, and the binding root becomes the row view.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.NewGameItemData
import com.xq.qcsy.databinding.ItemNewgamebannerListBinding
import app.util.DisplayUtil
import app.util.Logger
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class NewGameBannerListAdapter : BaseQuickAdapter<NewGameItemData, NewGameBannerListAdapter.NewGameBannerListAdapterViewHolder>() {
    override fun onBindViewHolder(holder: NewGameBannerListAdapterViewHolder, position: Int, item: NewGameItemData?) {

        // Logs items on every bind.
        Logger.log("onBindViewHolder",items.toString())
        //圆角化摄像图片
        val options = RequestOptions.bitmapTransform(
            RoundedCorners(DisplayUtil.dpToPx(context,8f))
        )
        // The radius is converted from 8dp through the adapter's own context, so these icons are
        // rounded less than the 12dp icons in the other adapters.
        holder.binding?.image?.let {

            Glide.with(context).load(item?.icon).apply(options).into(it)
        };
        // When the item or its name is null, the text is set to null. This clears any name left
        // from a recycled row.
        holder.binding.text.text = item?.name?:null

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): NewGameBannerListAdapterViewHolder {
        return NewGameBannerListAdapterViewHolder(parent)
    }
    class NewGameBannerListAdapterViewHolder(
        parent: ViewGroup,
        val binding: ItemNewgamebannerListBinding = ItemNewgamebannerListBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    ): RecyclerView.ViewHolder(binding.root)
}
