/*
 * Pairs open_time with open_time_text beside two Int ids and a name.
 */
package com.xq.qcsy.bean

data class OpenGameData(
    val game_app_id: Int,
    val id: Int,
    val name: String,
    val open_time: String,
    val open_time_text: String
)
