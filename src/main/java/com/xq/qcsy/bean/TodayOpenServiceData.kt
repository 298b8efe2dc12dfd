/*
 * Holds one game entry: discount, type id and names, tags, icon, name and a numeric open time.
 */
package com.xq.qcsy.bean

data class TodayOpenServiceData(
    var discount_ratio: String,
    val game_type_id: String,
    val icon: String,
    val id: Int,
    val name: String,
    val tags: List<String>,
    val open_time: Long,
    val game_type: List<String>

)
