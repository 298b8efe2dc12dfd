/*
 * Shows a list of image URL strings as banner pages. onCreateHolder inflates an ItemImgBinding for
 * each page, and onBindView loads that page's URL into its gamePic view with Glide.
 */
package com.xq.qcsy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.databinding.ItemImgBinding
import com.youth.banner.adapter.BannerAdapter

class ImagePreviewBannerAdapter(list: MutableList<String>?) : BannerAdapter<String, ImagePreviewBannerAdapter.ImagePreviewBannerViewHolder>(list) {
    override fun onBindView(holder: ImagePreviewBannerViewHolder?,
                            data: String?, position: Int, size: Int
    ) {
        // Glide is started from the application context rather than the page's view, so the load
        // is not bound to an activity's lifecycle.
        Glide.with(QinCaiGameApplication.context).load(data).into(holder!!.binding.gamePic)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImagePreviewBannerViewHolder {
        return ImagePreviewBannerViewHolder(parent!!)
    }

    class ImagePreviewBannerViewHolder(parent: ViewGroup, val binding: ItemImgBinding = ItemImgBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root) {
    }
}
