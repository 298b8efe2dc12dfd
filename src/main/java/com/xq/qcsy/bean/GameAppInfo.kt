/*
 * Holds a game summary as read-only values, with tags kept as a string list.
 */
package com.xq.qcsy.bean

data class GameAppInfo(
    val discount_ratio: String,
    val game_service_text: String,
    val game_type_id: String,
    val game_type_text: String,
    val icon: String,
    val id: Int,
    val name: String,
    val tags: List<String>
)
