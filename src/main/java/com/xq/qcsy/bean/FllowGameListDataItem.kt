/*
 * Describes one followed-game entry for a user, with nested app info and type list.
 */
package com.xq.qcsy.bean

/**
 * Only discount_ratio is var, and changing it changes equals and hashCode.
 */
data class FllowGameListDataItem(
    val created_at: String,
    var discount_ratio: String,
    val game_app_id: Int,
    val game_app_info: FollowGameAppInfo,
    val game_sevice_text: String,
    val game_type_text: String,
    val game_type: List<FollowGameType>,
    val id: Int,
    val user_id: Int
)
