/*
 * Binds IndexListGameApp items into rows of a BaseQuickAdapter list. onCreateViewHolder inflates
 * an ItemMoreGameListBinding for each row, and onBindViewHolder fills that row from an item. Each
 * bind loads the icon with rounded corners and sets the name. It also attaches a click that opens
 * GameDetilActivity with the item's id. The discount label is shown only when the ratio is
 * present, non-empty and not "10.0".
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
import com.xq.qcsy.bean.IndexListGameApp
import com.xq.qcsy.databinding.ItemMoreGameListBinding
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import app.util.click
import app.image.RoundedCornersTransform
import app.util.AppNavigator
import app.util.DensityUtils
import app.util.Logger
import com.bumptech.glide.request.RequestOptions

class IndexElseGameListAdapter : BaseQuickAdapter<IndexListGameApp, IndexElseGameListAdapter.IndexElseGameViewHolder>() {
    override fun onBindViewHolder(holder: IndexElseGameViewHolder, position: Int, item: IndexListGameApp?) {
        // The corner radius is 12 dp converted to pixels through the application context, so it
        // follows the screen density.
        Glide.with(context).load(item?.icon).apply(
            RequestOptions.bitmapTransform(
                RoundedCornersTransform(
                    DensityUtils.dp2px(
                        QinCaiGameApplication.context,
                        12F
                    )
                )
            )
        ).into(holder.binding.titleImg)
        holder.binding.name.text = item?.name
        Logger.log("item.discount_ratio", item?.discount_ratio)
        // The click is set again on every bind, so a recycled row opens the game it now shows; a
        // null item passes the string "null" as the id.
        holder.binding.layout.click {
            AppNavigator.startActivityWithData(
                context,
                GameDetilActivity::class.java,
                "id",
                item?.id.toString()
            )
        }
        // For example, "8.5" shows "8.5折", while null, "10.0" and "" all hide the label; every
        // branch sets visibility explicitly, so a recycled row never keeps the label from its
        // previous item.
        if (item?.discount_ratio != null && item?.discount_ratio != "10.0") {
            if (item?.discount_ratio!!.isNotEmpty()) {
                holder.binding.discount.visibility = View.VISIBLE
                holder.binding.discount.text = item?.discount_ratio + "折"
            } else {
                holder.binding.discount.visibility = View.GONE
            }
        } else {
            holder.binding.discount.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): IndexElseGameViewHolder {
        return IndexElseGameViewHolder(parent)
    }

    class IndexElseGameViewHolder(
        parent: ViewGroup,
        val binding: ItemMoreGameListBinding = ItemMoreGameListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)
}
