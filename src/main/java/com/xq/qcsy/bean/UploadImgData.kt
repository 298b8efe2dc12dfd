package com.xq.qcsy.bean

/**
 * Holds an uploaded image's path and url as two separate strings.
 */
data class UploadImgData(
    val path: String,
    val url: String
)
