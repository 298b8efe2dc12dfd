/*
 * Describes one game inside a topic; the same fields as TodayOpenServiceData, in another order.
 */
package com.xq.qcsy.bean

data class TopicApp(
    val id: Int,
    val icon: String,
    val name: String,
    val tags: List<String>,
    val game_type_id: String,// 游戏分类
    var discount_ratio: String,// 折扣优惠
    val open_time: Long,// 开服时间
    val game_type: List<String>,
)
