/*
 * Pairs an order number string with an Int status in one immutable record.
 */
package com.xq.qcsy.bean

data class CheckPayStauts(
    val order_no: String,
    val status: Int
)
