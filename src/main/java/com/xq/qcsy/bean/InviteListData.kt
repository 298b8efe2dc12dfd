/*
 * Holds seven read-only properties, where depth and id are Int and the rest are String.
 */
package com.xq.qcsy.bean

data class InviteListData(
        val avatar: String,
        val created_at: String,
        val created_at_text: String,
        val depth: Int,
        val id: Int,
        val mobile: String,
        val nickname: String
)
