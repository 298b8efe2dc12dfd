/*
 * Holds nine read-only properties, where id is Int, tags is a List of String and all others are
 * String.
 */
package com.xq.qcsy.bean

data class JinXuanListDataItem(
    val discount_ratio: String,
    val game_service_text: String,
    val game_type_id: String,
    val game_type_text: String,
    val icon: String,
    val id: Int,
    val name: String,
    val same_game_app_id: String,
    val tags: List<String>
)
