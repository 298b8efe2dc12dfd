/*
 * Minimal immutable id and name pair with data-class value equality.
 */
package com.xq.qcsy.bean

data class GameType(
    val id: Int,
    val name: String
)
