package com.xq.qcsy.bean

/**
 * Carries two strings from an unlock result: an error text and a discount value.
 */
data class UnLockData(
    val error: String,
    val discount: String
)
