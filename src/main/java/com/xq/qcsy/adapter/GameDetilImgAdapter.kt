/*
 * Loads each image URL into a row, center-cropped and then given rounded corners. One
 * RequestOptions with both transforms is built per bind, and Glide loads through the adapter's
 * context into the row's image view.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.databinding.ItemGameImgBinding

class GameDetilImgAdapter : BaseQuickAdapter<String, GameDetilImgAdapter.GameImgViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): GameImgViewHolder {
        return GameImgViewHolder(parent)
    }

    override fun onBindViewHolder(holder: GameImgViewHolder, position: Int, item: String?) {

        // The transforms apply in order, so the bitmap is cropped to the view first and the
        // 20-pixel corners are rounded on the cropped result.
        val options: RequestOptions = RequestOptions()
            .transform(
                CenterCrop(),
                RoundedCorners(20))
        Glide.with(context).load(item)
            .apply(options)
            .into(holder.binding.img)

    }


    class GameImgViewHolder(parent: ViewGroup,val binding: ItemGameImgBinding = ItemGameImgBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root) {

    }

}
