/*
 * Generic API envelope with status code, message, timestamp and typed payload.
 */
package com.xq.qcsy.base

data class BaseResponse<T>(
    val code: Int,
    val data: T,
    val message: String,
    val timestamp: Int
)
