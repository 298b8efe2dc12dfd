/*
 * Holds a notice's fields in a data class of vals; several values sit beside a matching _text
 * String, as with is_popup and type.
 */
package com.xq.qcsy.bean

data class NoticeData(
    val created_at: String,
    val created_at_text: String,
    val id: Int,
    val is_popup: Int,
    val is_popup_text: String,
    val `is_read`: Int,
    val name: String,
    val top_time: Int,
    val type: Int,
    val type_text: String,
    val updated_at: String,
    val updated_at_text: String
)
