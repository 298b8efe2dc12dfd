/*
 * Wraps a single token String in a data class, with generated equals and copy.
 */
package com.xq.qcsy.bean

data class OneKeyData(
    val token: String
)
