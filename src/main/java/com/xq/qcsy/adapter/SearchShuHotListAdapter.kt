/*
 * Binds hot-search game rows: name, a rounded icon loaded by Glide, a discount badge or unlock
 * icon, the opening time, and the game types joined by "丨". Each bind gives the unlock icon a new
 * DownmoneyClickListener holding that row's item and this adapter. After a successful unlock the
 * listener sets discount_ratio and calls notifyItemChanged, so the next bind of that row shows the
 * badge in place of the icon.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.application.QinCaiGameApplication
import com.xq.qcsy.bean.PlateListDataItem
import com.xq.qcsy.databinding.ItemHotSerchShuBinding
import app.util.click
import app.image.RoundedCornersTransform
import app.util.DateUtils
import app.util.DensityUtils
import app.util.Logger
import com.bumptech.glide.request.RequestOptions

/**
 * Row adapter for hot-search game items; the hosting activity is reused by the discount click flow
 * for login and dialogs.
 */
class SearchShuHotListAdapter(val activity: FragmentActivity) :
    BaseQuickAdapter<PlateListDataItem, SearchShuHotListAdapter.SearcShuhHotListViewHolder>() {


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): SearcShuhHotListViewHolder {
        return SearcShuhHotListViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: SearcShuhHotListViewHolder,
        position: Int,
        item: PlateListDataItem?
    ) {
        holder.binding.gameName.text = item?.name
        // The corner radius is 8 dp turned into pixels with the application context, so it is the
        // same for every row.
        val requestOptions = RequestOptions.bitmapTransform(
            RoundedCornersTransform(
                DensityUtils.dp2px(
                    QinCaiGameApplication.context,
                    8f
                )
            )
        ) // 设置圆角半径为8dp
        Glide.with(context)
            .load(item?.icon)
            .apply(requestOptions)
            .into(holder.binding.gameListTitleImg)

        val discount = item?.discount_ratio
        // discount_ratio 不为null且不等于10.0时折扣已经解锁过，否则需要解锁这个折扣玩法
        if (discount != null && item?.discount_ratio != "10.0") {
            holder.binding.discountText.visibility = View.VISIBLE
            holder.binding.downmoneyIcon.visibility = View.GONE
            holder.binding.discountText.text = "${discount}折"
        } else {
            holder.binding.discountText.visibility = View.GONE
            holder.binding.downmoneyIcon.visibility = View.VISIBLE
        }
        // A new listener is built on every bind so the click always uses the item now bound to
        // this recycled holder.
        holder.binding.downmoneyIcon.click(
            action = object : DownmoneyClickListener(item, this@SearchShuHotListAdapter) {})

        // An open_time of 0 shows a fixed dynamic-opening label. Any other value is formatted and
        // suffixed with "开服". A null item or time leaves the text null through let.
        if (item?.open_time == 0L) {
            holder.binding.gameTime.setText("动态开服")
        } else {

            holder.binding.gameTime.setText(item?.open_time?.let {
                DateUtils.formatTimestamp(
                    it,
                    true
                ) + "开服"
            })
        }
        var starText = ""
        // The !! throws if the item or its game_type is null. ["A","B"] builds "丨A丨B", and drop(1)
        // gives "A丨B"; an empty list gives "".
        item?.game_type!!.forEach {
            starText = starText + "丨" + it
        }
        holder.binding.gameTypeText.text = starText.drop(1)
        Logger.log("index_2", item.toString())
    }


    /**
     * The binding is inflated with attachToRoot false because RecyclerView attaches the row view
     * itself.
     */
    class SearcShuhHotListViewHolder(
        parent: ViewGroup,
        val binding: ItemHotSerchShuBinding = ItemHotSerchShuBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
    ) :
        RecyclerView.ViewHolder(binding.root)

}
