/*
 * Holds order pricing data; coupon_count is stored apart from coupon_list, and nothing here keeps
 * the two consistent.
 */
package com.xq.qcsy.bean

data class GetOrderInfoData(
    val coupon_count: Int,
    val discount: String,
    val is_first_recharge: Int,
    val coupon_list: List<OrderCouponInfo>
)
