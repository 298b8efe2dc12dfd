/*
 * Pairs a name and a String price with a game's id and ActivityListInfo.
 */
package com.xq.qcsy.bean

data class GameDetilVipListData(
    val game_app_id: Int,
    val game_app_info: ActivityListInfo,
    val id: Int,
    val name: String,
    val price: String
)
