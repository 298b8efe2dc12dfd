/*
 * Holds one listing entry; game_app_ids is a plain string kept beside the game_app list, and
 * nothing here ties the two together.
 */
package com.xq.qcsy.bean

data class IndexListData(
    val id: Int,
    val name: String,
    val image: String,
    val weigh: Int,
    val type: String,
    val style: String,
    val game_app_ids: String,
    val game_app: List<IndexListGameApp>
)
