/*
 * Holds an item's values, where discount_ratio is a reassignable var, open_time is a Long, and the
 * other properties are read-only.
 */
package com.xq.qcsy.bean

data class NewGameItemData(
        val created_at: String,
        var discount_ratio: String,
        val open_time: Long,
        val game_type_id: String,
        val game_type: List<String>,
        val icon: String,
        val id: Int,
        val name: String,
        val tags: List<String>
)
