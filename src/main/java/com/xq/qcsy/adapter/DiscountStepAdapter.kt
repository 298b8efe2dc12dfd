/*
 * Shows each StepDiscountData as one text row that puts its limit and discount_up into a fixed
 * sentence.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.StepDiscountData
import com.xq.qcsy.databinding.ItemStepDiscountBinding

class DiscountStepAdapter : BaseQuickAdapter<StepDiscountData, DiscountStepAdapter.DisCountStepHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DisCountStepHolder {
        return DisCountStepHolder(parent)
    }

    /**
     * Both values come from the same nullable item, so a null item or field prints as "null"
     * inside the sentence.
     */
    override fun onBindViewHolder(holder: DisCountStepHolder, position: Int, item: StepDiscountData?) {
        holder.binding.text.text = "首充${item?.limit}为${item?.discount_up}折"

    }

    /**
     * The binding is inflated from the parent's context but not attached to it, because
     * RecyclerView attaches the root view itself.
     */
    class DisCountStepHolder(parent: ViewGroup, val binding: ItemStepDiscountBinding = ItemStepDiscountBinding.inflate(
        LayoutInflater.from(parent.context), parent, false)) :
        RecyclerView.ViewHolder(binding.root) {

    }

}
