/*
 * Wraps a single Int, check_status, in an immutable data class.
 */
package com.xq.qcsy.bean

data class CheckAccountData(
    val check_status: Int
)
