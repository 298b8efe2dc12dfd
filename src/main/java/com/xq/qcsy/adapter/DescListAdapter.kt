/*
 * Lists description strings as numbered lines. onCreateViewHolder builds a holder that inflates
 * its own row, and onBindViewHolder puts the one-based position in front of each string.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.databinding.ItemWithdrawDescBinding

class DescListAdapter : BaseQuickAdapter<String, DescListAdapter.DescViewHolder>() {
    override fun onBindViewHolder(holder: DescViewHolder, position: Int, item: String?) {
        // Position 0 becomes "1、" followed by the text, so the numbers follow the current adapter
        // order.
        val number = position + 1
        holder.binding.descText.text = "$number、$item"

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DescViewHolder = DescViewHolder(parent)

    class DescViewHolder(
        parent: ViewGroup,
        val binding: ItemWithdrawDescBinding = ItemWithdrawDescBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
