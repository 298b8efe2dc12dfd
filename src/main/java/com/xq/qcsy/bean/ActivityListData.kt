/*
 * Immutable record of one activity entry, nesting an ActivityListInfo as game_app_info beside the
 * plain game_app_id.
 */
package com.xq.qcsy.bean

data class ActivityListData(
    val created_at: String,
    val created_at_text: String,
    val game_app_id: Int,
    val game_app_info: ActivityListInfo,
    val id: Int,
    val name: String,
    val updated_at: String,
    val updated_at_text: String
)
