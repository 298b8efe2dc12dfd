/*
 * Wraps one read-only Int, is_received, and accepts any Int value unchecked.
 */
package com.xq.qcsy.bean

data class IsReceiveData(
    val is_received: Int
)
