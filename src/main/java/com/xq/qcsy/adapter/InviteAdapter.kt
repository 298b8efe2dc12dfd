/*
 * Shows invite records, one row per InviteListData with the invitee's mobile and the creation time
 * text as sent. Each row's holder inflates ItemInviteRecordBinding.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.InviteListData
import com.xq.qcsy.databinding.ItemInviteRecordBinding

class InviteAdapter : BaseQuickAdapter<InviteListData, InviteAdapter.InviteRecordViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): InviteRecordViewHolder {
        return InviteRecordViewHolder(parent)
    }

    /**
     * A null item sets both texts to null, which leaves the views empty.
     */
    override fun onBindViewHolder(holder: InviteRecordViewHolder, position: Int, item: InviteListData?) {
        holder.binding.phone.text = item?.mobile
        holder.binding.time.text = item?.created_at_text
    }


    /**
     * The binding defaults to a fresh inflation against the parent, not attached.
     */
    class InviteRecordViewHolder(
        parent: ViewGroup,
        val binding: ItemInviteRecordBinding = ItemInviteRecordBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
