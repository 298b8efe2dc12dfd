/*
 * Holds a single non-null Ali value, the only field, and it cannot be left unset.
 */
package com.xq.qcsy.bean

data class SettleAccount(
    val ali: Ali
)
