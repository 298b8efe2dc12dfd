/*
 * Shows a list of money records: the nested holder inflates one ItemRevenueListBinding per row,
 * and each bind colours and signs the amount by its value, then fills in the record's time text
 * and scene text.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.RevenueAndExpenditureRecordsListData
import com.xq.qcsy.databinding.ItemRevenueListBinding
import com.xq.zkc.R

class RevenueRecordAdapter() :
    BaseQuickAdapter<RevenueAndExpenditureRecordsListData, RevenueRecordAdapter.RevenueRecordViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RevenueRecordViewHolder {
        return RevenueRecordViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: RevenueRecordViewHolder, position: Int, item: RevenueAndExpenditureRecordsListData?
    ) {
        // The amount string is parsed as a number only to pick the branch, and the original string
        // is what gets shown. So "12.50" displays as "+12.50" in the first colour, while "0" or
        // "-3" is shown unchanged in the second colour.
        if (item?.amount?.toDoubleOrNull()!! > 0){
            holder.binding.money.setTextColor(ContextCompat.getColor(context,R.color.color_FF0F1D))
            holder.binding.money.text = "+${item!!.amount}"
        }else{
            holder.binding.money.setTextColor(ContextCompat.getColor(context,R.color.color_34BB8E))
            holder.binding.money.text = "${item!!.amount}"
        }
        holder.binding.time.text = item!!.created_at_text
        holder.binding.type.text = item!!.scene_text
    }

    /**
     * The row is inflated with attachToParent false because RecyclerView itself adds the row view
     * to the parent.
     */
    class RevenueRecordViewHolder(
        parent: ViewGroup,
        val binding: ItemRevenueListBinding = ItemRevenueListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
