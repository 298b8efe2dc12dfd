/*
 * Holds a game's icon, numeric id and name as read-only values.
 */
package com.xq.qcsy.bean

data class GameRechargeAppInfo(
    val icon: String,
    val id: Int,
    val name: String
)
