/*
 * Groups an Int level with a Coupon list and an expire String.
 */
package com.xq.qcsy.bean

data class UserLevelCouponInfoBeanData(
    val coupon: List<Coupon>,
    val expire: String,
    val level: Int
)
