/*
 * Binds top-carousel items for the banner library: a banner picture and a game icon, both with
 * rounded corners, plus name, open time, joined game types and an optional discount label. Each
 * view holder inflates its own binding from the parent's context, and the list given to the
 * constructor goes straight to BannerAdapter.
 */
package com.xq.qcsy.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.BannerDataItem
import com.xq.qcsy.databinding.ItemIndexTopBannerBinding
import com.youth.banner.adapter.BannerAdapter
import app.image.RoundedCornersTransform
import app.util.DateUtils
import app.util.DensityUtils
import com.bumptech.glide.request.RequestOptions

/**
 * The list may be null and is passed unchanged to BannerAdapter.
 */
class IndexTopBannerAdapter(dataList: MutableList<BannerDataItem>?):
    BannerAdapter<BannerDataItem, IndexTopBannerAdapter.IndexTopBannerViewHolder>(dataList) {
    override fun onCreateHolder(
        parent: ViewGroup?,
        viewType: Int
    ): IndexTopBannerViewHolder {
        // Throws if the banner library passes a null parent.
        return IndexTopBannerViewHolder(parent!!)
    }

    override fun onBindView(
        holder: IndexTopBannerViewHolder?,
        data: BannerDataItem?,
        position: Int,
        size: Int
    ) {
        // One 8 dp transform is shared by the banner picture and the icon.
        val transformations = RequestOptions.bitmapTransform(
            RoundedCornersTransform(
                DensityUtils.dp2px(
                    QinCaiGameApplication.context,
                    8f
                )
            )
        )
        Glide.with(QinCaiGameApplication.context).load(data?.banner_icon)
            .apply(transformations)
            .into(holder!!.binding.gamePic)
        Glide.with(QinCaiGameApplication.context).load(data?.icon).apply(transformations).into(holder.binding.gameIcon)
        // The typeface is loaded from the assets file on every bind.
        holder.binding.topIcon.typeface = Typeface.createFromAsset(
            QinCaiGameApplication.context.assets,
            "bannertext.ttf"
        )
        holder.binding.gameName.text = data?.name
        // Follows the same rule as the recommendation list: 0 means a dynamic opening, and any
        // other value is a formatted timestamp.
        if (data?.open_time == 0L) {
            holder.binding.gameTime.text = "动态开服"
        } else {
            holder.binding.gameTime.text = data?.let { DateUtils.formatTimestamp(it.open_time, true) + "开服" }
        }
        var gameTypes = ""
        data?.game_type!!.forEach {
            gameTypes += "丨" + it
        }
        // Throws on a null game_type list; the first separator, if any, is cut off with
        // removePrefix.
        holder.binding.gameType.text = gameTypes.removePrefix("丨")
        // let also runs on null, so isNullOrEmpty hides the label for null and ""; unlike the
        // recommendation list, "10.0" is shown here as "10.0折".
        data?.discount_ratio.let {
            if (it.isNullOrEmpty()){
                holder.binding.discountText.visibility = View.GONE
            }else{
                holder.binding.discountText.visibility = View.VISIBLE
                holder.binding.discountText.text = "${data?.discount_ratio}折"
            }
        }

    }

    /**
     * The default binding argument inflates the item layout against the parent without attaching
     * it, so the holder can be built from the parent alone.
     */
    class IndexTopBannerViewHolder(
        parent: ViewGroup,
        val binding: ItemIndexTopBannerBinding = ItemIndexTopBannerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
