/*
 * Holds service timing fields; created_at and open_time stay plain strings and are never parsed
 * here.
 */
package com.xq.qcsy.bean

data class GameServiceInfo(
    val created_at: String,
    val game_app_id: Int,
    val id: Int,
    val open_time: String
)
