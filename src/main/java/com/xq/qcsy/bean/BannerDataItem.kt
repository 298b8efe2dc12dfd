/*
 * Immutable banner entry with a game's id, icon and name, plus separate banner_icon and
 * banner_name.
 */
package com.xq.qcsy.bean

/**
 * open_time is held as a Long, unlike the other timestamps here.
 */
data class BannerDataItem(
    val id: Int,
    val icon: String,
    val name: String,
    val tags: List<String>,
    val game_type_id: String,
    val discount_ratio: String,
    val open_time: Long,
    val game_type: List<String>,
    val banner_icon: String,
    val banner_name: String,
    )
