/*
 * Pairs an integer step_money with discount_up and limit, which are kept as strings.
 */
package com.xq.qcsy.bean

data class StepDiscountData(
    val step_money: Int,
    val discount_up: String,
    val limit: String
)
