package com.xq.qcsy.bean

/**
 * discount_ratio is a String, open_time a Long; tags and game_type are non-null lists.
 */
data class PlateListDataItem(
    val id: Int,
    val icon: String,// 平台logo
    val name: String,
    val tags: List<String>,
    val game_type_id: String,
    var discount_ratio: String,
    val open_time: Long,
    val game_type: List<String>
)
