/*
 * Holds four read-only String values, with Kotlin-generated equals, hashCode and copy.
 */
package com.xq.qcsy.bean

data class InviteIncomeListData(
        val created_at: String,
        val created_at_text: String,
        val money: String,
        val order_user_mobile: String
)
