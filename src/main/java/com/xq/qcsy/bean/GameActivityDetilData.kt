/*
 * Holds one activity record as read-only values, with an ActivityListInfo nested beside its
 * game_app_id.
 */
package com.xq.qcsy.bean

data class GameActivityDetilData(
    val created_at: String,
    val created_at_text: String,
    val game_app_id: Int,
    val game_app_info: ActivityListInfo,
    val id: Int,
    val content: String,
    val name: String,
    val updated_at: String,
    val updated_at_text: String
)
