/*
 * Holds a balance String with an Int id, while user_id is a String.
 */
package com.xq.qcsy.bean

data class WalletInfoData(
    val balance: String,
    val id: Int,
    val user_id: String
)
