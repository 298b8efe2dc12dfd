/*
 * Holds one game entry, and discount_ratio is the only property that can be reassigned after
 * construction.
 */
package com.xq.qcsy.bean

data class GameApp(
    var discount_ratio: String,
    val open_time: Long,
    val game_type_id: String,
    val game_type: List<String>,
    val icon: String,
    val id: Int,
    val name: String,
    val tags: List<String>,
    val same_game_app: String,
    val search_id: Int
)
