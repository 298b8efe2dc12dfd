/*
 * Lists withdrawal records with a signed amount, a status label in its own colour, and the update
 * time.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.WithdrewListData
import com.xq.qcsy.databinding.ItemWithdrewlistBinding
import com.xq.zkc.R

class WithDrewListAdapter :
    BaseQuickAdapter<WithdrewListData, WithDrewListAdapter.ItemWithdrewlistViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemWithdrewlistViewHolder {
        return ItemWithdrewlistViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: ItemWithdrewlistViewHolder,
        position: Int,
        data: WithdrewListData?
    ) {
        // The amount is prefixed with "+": "50" shows "+50", and a null amount shows "+null".
        holder.binding.money.text = "+"+data?.amount
        // Statuses 1 to 5 map to pending review, awaiting payment, paid, rejected and cancelled; 3
        // and 5 share the same grey. Any other value, or null, sets nothing, so a recycled holder
        // keeps the label and colour from its previous bind.
        when(data?.status){
            1->{
                holder.binding.status.text ="待审核"
                holder.binding.status.setTextColor(ContextCompat.getColor(context, R.color.color_FF664D))
            }
            2->{
                holder.binding.status.text ="待打款"
                holder.binding.status.setTextColor(ContextCompat.getColor(context, R.color.color_1DD061))
            }
            3->{
                holder.binding.status.text ="已打款"
                holder.binding.status.setTextColor(ContextCompat.getColor(context, R.color.color_919AA5))
            }
            4->{
                holder.binding.status.text ="已驳回"
                holder.binding.status.setTextColor(ContextCompat.getColor(context, R.color.color_FF0606))
            }
            5->{
                holder.binding.status.text ="已取消"
                holder.binding.status.setTextColor(ContextCompat.getColor(context, R.color.color_919AA5))
            }
        }
        holder.binding.time.text = data?.updated_at_text

    }

    /**
     * The binding is inflated against the parent without attaching, so the row takes the parent's
     * layout params and RecyclerView adds it.
     */
    class ItemWithdrewlistViewHolder(
        parent: ViewGroup,
        val binding: ItemWithdrewlistBinding = ItemWithdrewlistBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)

}
