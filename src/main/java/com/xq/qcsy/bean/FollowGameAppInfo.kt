/*
 * Holds a game app's id, name, icon and tags.
 */
package com.xq.qcsy.bean

/**
 * game_type_id is a String here.
 */
data class FollowGameAppInfo(
    val game_type_id: String,
    val icon: String,
    val id: Int,
    val name: String,
    val tags: String
)
