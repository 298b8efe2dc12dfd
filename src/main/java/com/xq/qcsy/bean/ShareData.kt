/*
 * Groups four non-null strings for sharing: base64, invite_url, path and url.
 */
package com.xq.qcsy.bean

data class ShareData(
    val base64: String,
    val invite_url: String,
    val path: String,
    val url: String
)
