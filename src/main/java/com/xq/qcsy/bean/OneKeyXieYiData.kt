/*
 * Holds three String values: a protocol name, a protocol URL and a telecom field.
 */
package com.xq.qcsy.bean

data class OneKeyXieYiData(
    val protocolName: String,
    val protocolUrl: String,
    val telecom: String
)
