/*
 * Pairs two read-only Int counts, message and notice, which equals compares by value.
 */
package com.xq.qcsy.bean

data class MessageCountData(
    val message: Int,
    val notice: Int
)
