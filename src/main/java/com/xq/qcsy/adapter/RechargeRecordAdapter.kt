/*
 * Binds recharge records into list rows showing the game, account, platform, order number, amounts
 * and time. A coloured status label is chosen from the pair recharge_status and status. The copy
 * button gets a CopyOrderClick holding the item and this adapter, which supplies the context for
 * the clipboard.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.click
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.RechargeRecordData
import com.xq.qcsy.databinding.ItemRechargeRecordListBinding
import com.xq.zkc.R

class RechargeRecordAdapter : BaseQuickAdapter<RechargeRecordData, RechargeRecordAdapter.RechargeRecorViewHolder>() {
    class RechargeRecorViewHolder(
        parent: ViewGroup,
        val binding: ItemRechargeRecordListBinding = ItemRechargeRecordListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override fun onBindViewHolder(holder: RechargeRecorViewHolder, position: Int, data: RechargeRecordData?) {
        holder.binding.gameName.text = data?.game_platform_app_info?.name
        // Status text and colour are chosen by recharge_status first, then by status for the
        // negative codes. A code other than -2, -1, 1, 2 or 3 sets neither, so a reused row keeps
        // the text and colour from its last bind.
        when (data?.recharge_status) {
            -2 -> {
                // With recharge_status -2, only status 2 sets a label. Any other status leaves
                // both text and colour unchanged.
                if (data?.status == 2) {
                    holder.binding.rechargeStatus.text = "充值异常"
                    holder.binding.rechargeStatus.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_FF0033
                        )
                    )
                }
            }

            -1 -> {
                when (data?.status) {
                    -2 -> holder.binding.rechargeStatus.text = "已退款"
                    -1 -> holder.binding.rechargeStatus.text = "已关闭"
                    2 -> holder.binding.rechargeStatus.text = "充值异常"
                }
                // The red colour is applied to every -1 record, even when status matches none of
                // -2, -1 and 2 and the text is left unchanged.
                holder.binding.rechargeStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_FF0033
                    )
                )
            }

            1 -> {// 取消支付
                holder.binding.rechargeStatus.text = "取消支付"
                holder.binding.rechargeStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_C9CDD4
                    )
                )
            }

            2 -> { //待充值
                holder.binding.rechargeStatus.text = "待充值"
                holder.binding.rechargeStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_3685F7
                    )
                )
            }

            3 -> { //充值成功
                holder.binding.rechargeStatus.text = "充值成功"
                holder.binding.rechargeStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_1FD062
                    )
                )
            }
        }
        // String templates print a null value as "null", so a missing field shows that word after
        // its label.
        holder.binding.userNum.text = "账号：${data?.game_account_info?.account}"
        holder.binding.platformName.text = "平台：${data?.game_platform_app_info?.game_platform_info?.name}"
        holder.binding.orderNum.text = "订单号：${data?.order_no}"
        holder.binding.gameMoney.text = "充值金额：${data?.recharge_money}"
        holder.binding.rechargeTime.text = "充值时间：${data?.created_at_text}"
        holder.binding.money.text = "￥${data?.pay_money}"
        // A new handler is made on each bind and captures this row's current item, so the copied
        // order number matches the one the row shows.
        holder.binding.copy.click(action = CopyOrderClick(data, this))


    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RechargeRecorViewHolder =
        RechargeRecorViewHolder(parent)

}
