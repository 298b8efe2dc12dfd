/*
 * Holds the id, name and icon nested in ActivityListData's game_app_info.
 */
package com.xq.qcsy.bean

data class ActivityListInfo(
    val id: Int,
    val name: String,
    val icon: String
)
