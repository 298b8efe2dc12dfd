/*
 * Immutable detail record for one game, mixing scalar fields with lists of GameType values,
 * images, tags and channel strings.
 */
package com.xq.qcsy.bean

/**
 * No property has a default or allows null, so all eighteen values must be supplied on
 * construction.
 */
data class AppGameDetilData(
    val discount_ratio: String,
    val game_service: Int,
    val game_type: List<GameType>,
    val game_type_id: String,
    val icon: String,
    val id: Int,
    val images: List<String>,
    val intro: String,
    val is_follow: Int,
    val name: String,
    val platform_game_count: Int,
    val same_game_app: String,
    val tags: List<String>,
    val typeid: String,
    val title: String,
    val game_has_channel: List<String>,
    val can_follow: Int,
    val activity_num: Int,
)
