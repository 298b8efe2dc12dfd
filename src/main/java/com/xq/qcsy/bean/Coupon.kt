package com.xq.qcsy.bean

/**
 * 优惠卷
 * @property deduction_amount Int
 * @property expire Int
 * @property threshold_amount Int
 * @property type Int
 */
data class Coupon(
    val deduction_amount: Int,
    val expire: Int,
    val threshold_amount: Int,
    val type: Int
)
