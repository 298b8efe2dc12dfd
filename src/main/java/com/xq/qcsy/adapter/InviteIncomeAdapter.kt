/*
 * Shows invite income records, one row per InviteIncomeListData with the amount, the ordering
 * user's mobile and the creation time text. Each bind also logs the row position under the app log
 * tag, and each holder inflates ItemIncomeRecordBinding.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.InviteIncomeListData
import com.xq.qcsy.databinding.ItemIncomeRecordBinding
import app.config.AppConfig
import app.util.Logger

class InviteIncomeAdapter: BaseQuickAdapter<InviteIncomeListData, InviteIncomeAdapter.InviteIncomeViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): InviteIncomeViewHolder {
        return InviteIncomeViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: InviteIncomeViewHolder,
        position: Int,
        item: InviteIncomeListData?
    ) {
        // Logs the position on every bind, so scrolling writes one line for each row that is bound
        // again.
        Logger.log(AppConfig.logTag(), position.toString())
        // The money text is shown as sent, with no formatting.
        holder.binding.money.text = item?.money
        holder.binding.phone.text = item?.order_user_mobile
        holder.binding.time.text = item?.created_at_text
    }

    /**
     * The binding defaults to a fresh inflation against the parent, not attached.
     */
    class InviteIncomeViewHolder(
        parent: ViewGroup,
        val binding: ItemIncomeRecordBinding = ItemIncomeRecordBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
