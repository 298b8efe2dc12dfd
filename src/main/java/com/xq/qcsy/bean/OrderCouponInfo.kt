/*
 * Holds one coupon record: amounts as strings; times, status and type as integers.
 */
package com.xq.qcsy.bean

data class OrderCouponInfo(
    val deduction_amount: String,
    val end_time: Int,
    val id: Int,
    val name: String,
    val start_time: Int,
    val status: Int,
    val threshold_amount: String,
    val type: Int
)
