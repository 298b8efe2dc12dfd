/*
 * Holds one system message: title, content, status code and text, and each timestamp in raw and
 * text form.
 */
package com.xq.qcsy.bean

data class SystemNewsData(
    val content: String,
    val created_at: String,
    val created_at_text: String,
    val id: Int,
    val status: Int,
    val status_text: String,
    val title: String,
    val updated_at: String,
    val updated_at_text: String,
    val user_id: Int
)
