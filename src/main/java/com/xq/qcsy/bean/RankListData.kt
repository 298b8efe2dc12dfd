/*
 * Holds one rank-list entry. Only discount_ratio is var, and reassigning it changes the results of
 * equals and hashCode.
 */
package com.xq.qcsy.bean

data class RankListData(
    val id: Int,
    val icon: String,
    val name: String,
    val tags: List<String>,
    val game_type_id: String,
    var discount_ratio: String,
    val open_time: Long,
    val game_type: List<String>
)
