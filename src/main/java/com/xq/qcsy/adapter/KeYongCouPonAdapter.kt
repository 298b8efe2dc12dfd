/*
 * Lists the coupons usable for an order, reusing CoupnoAdapter.CouponListViewHolder, and shows
 * each coupon's expiry, name, type label, threshold and deduction. Amounts are cut to whole yuan
 * before display.
 */
package com.xq.qcsy.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.OrderCouponInfo
import app.util.DateUtils

class KeYongCouPonAdapter : BaseQuickAdapter<OrderCouponInfo, CoupnoAdapter.CouponListViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CoupnoAdapter.CouponListViewHolder {
        return CoupnoAdapter.CouponListViewHolder(parent)
    }


    override fun onBindViewHolder(
        holder: CoupnoAdapter.CouponListViewHolder,
        position: Int,
        item: OrderCouponInfo?
    ) {
        // An end_time of 0 marks a coupon that never expires; any other value is formatted as a
        // day with "过期" after it.
        if (item?.end_time == 0) {
            holder.binding.couponTime.text = "长期有效"
        } else {
            holder.binding.couponTime.text = "${item?.end_time?.let { DateUtils.formatDay(it) }}过期"
        }
        holder.binding.name.text = item?.name
        // Only types 1 and 2 set a label; any other type sets no text here.
        when (item?.type) {
            1 -> {
                holder.binding.couponType.text = "通用券"
            }
            2 -> {
                holder.binding.couponType.text = "十折券"
            }
        }
        // Amounts are parsed as Double and cut to Int, so "100.50" shows as "满100元可用" and a
        // deduction of "5.9" as "￥5".
        holder.binding.couponFactor.text = "满" + item?.threshold_amount?.toDouble()?.toInt() + "元可用"
        holder.binding.couponMoney.text = "￥" + item?.deduction_amount?.toDouble()?.toInt()

    }

}
