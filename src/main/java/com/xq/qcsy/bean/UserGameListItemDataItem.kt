/*
 * Holds one immutable entry with three Int ids and six non-nullable String fields.
 */
package com.xq.qcsy.bean

data class UserGameListItemDataItem(
    val app_game_icon: String,
    val first_recharge_up: String,
    val id: Int,
    val game_app_id: Int,
    val name: String,
    val platform_icon: String,
    val platform_name: String,
    val second_recharge_up: String,
    val user_game_id: Int
)
