/*
 * Shows recharge notes as a numbered list, where each string row is prefixed with its one-based
 * position, so the item at position 0 reads "1.text".
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.databinding.ItemRechargeInfoTextBinding

class RechargeInfoAdapter : BaseQuickAdapter<String, RechargeInfoAdapter.RechargeTextViewHolder>() {
    /**
     * Inflates the text row from the parent's context without attaching it, so RecyclerView can
     * attach the root view itself.
     */
    class RechargeTextViewHolder(
        parent: ViewGroup, val binding: ItemRechargeInfoTextBinding = ItemRechargeInfoTextBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onBindViewHolder(holder: RechargeTextViewHolder, position: Int, item: String?) {
        holder.binding.rechargeText.text = "${position + 1}.${item}"
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RechargeTextViewHolder =
        RechargeTextViewHolder(parent)
}
