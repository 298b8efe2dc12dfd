/*
 * Immutable holder of three non-nullable strings: account, name and phone.
 */
package com.xq.qcsy.bean

data class Ali(
    val account: String,
    val name: String,
    val phone: String
)
