/*
 * Describes a topic: name, image, content, status, count, and its games as objects plus an id
 * string.
 */
package com.xq.qcsy.bean

data class TopicData(
    val content: String,
    val game_app: List<TopicApp>,
    val game_app_ids: String,
    val image: String,
    val name: String,
    val status: Int,
    val count: Int
)
