package com.xq.qcsy.bean

/**
 * Holds version update details: url, code, force_update flag, id, description and version string.
 */
data class UpdataData(
    val url: String,
    val code: Int,
    val force_update: Int,
    val id: Int,
    val update_descr: String,
    val version: String
)
