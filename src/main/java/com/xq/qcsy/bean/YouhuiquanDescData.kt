/*
 * Holds a smaller immutable record with the same time, type and validity fields, but with game_app
 * and game_platform as Strings and no id, amounts or stock.
 */
package com.xq.qcsy.bean

data class YouhuiquanDescData(
    val end_time: Int,
    val end_time_text: String,
    val game_app: String,
    val game_platform: String,
    val start_time: Int,
    val start_time_text: String,
    val type: Int,
    val type_text: String,
    val valid_time: Int,
    val valid_time_text: String,
    val valid_type: Int
)
