/*
 * Lists VIP tiers as price and name rows whose backgrounds alternate by adapter position.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.GameDetilVipListData
import com.xq.qcsy.databinding.ItemVipListBinding
import com.xq.zkc.R

class VipListAdapter :
    BaseQuickAdapter<GameDetilVipListData, VipListAdapter.VipListViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VipListViewHolder {
        return VipListViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: VipListViewHolder,
        position: Int,
        data: GameDetilVipListData?
    ) {
        holder.binding.vipPrice.text = data?.price
        holder.binding.vipText.text = data?.name
        // Positions 0, 2, 4 and so on get shape_vip_list_odd_index, and 1, 3, 5 get
        // shape_vip_list_even_index. Because the choice follows position, inserting a row changes
        // the shading of every row after it.
        if (position % 2 == 0) {
            holder.binding.contentLayout.background =
                ContextCompat.getDrawable(context, R.drawable.shape_vip_list_odd_index)
        } else {
            holder.binding.contentLayout.background =
                ContextCompat.getDrawable(context, R.drawable.shape_vip_list_even_index)
        }


    }

    class VipListViewHolder(
        parent: ViewGroup,
        val binding: ItemVipListBinding = ItemVipListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)


}
