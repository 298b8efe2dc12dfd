/*
 * Shows the name of each activity entry in a list row. The quick adapter gets a holder from
 * onCreateViewHolder, which inflates the row layout into the parent without attaching it. It then
 * calls onBindViewHolder to write the item's name into that holder.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.ActivityListData
import com.xq.qcsy.databinding.ItemGameDetilActivityBinding

class ActivityListAdapter : BaseQuickAdapter<ActivityListData, ActivityListAdapter.ActivityListViewHolder>() {

    override fun onBindViewHolder(holder: ActivityListViewHolder, position: Int, item: ActivityListData?) {
        // A null item sets null text, which the TextView shows as empty, so the row does not
        // throw.
        holder.binding.name.text = item?.name
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ActivityListViewHolder = ActivityListViewHolder(parent)

    class ActivityListViewHolder(
        parent: ViewGroup,
        val binding: ItemGameDetilActivityBinding = ItemGameDetilActivityBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
