/*
 * Holds the same fields as NoticeData except is_read and top_time, and adds a content String.
 */
package com.xq.qcsy.bean

data class NoticeDetilData(
    val content: String,
    val created_at: String,
    val created_at_text: String,
    val id: Int,
    val is_popup: Int,
    val is_popup_text: String,
    val name: String,
    val type: Int,
    val type_text: String,
    val updated_at: String,
    val updated_at_text: String
)
