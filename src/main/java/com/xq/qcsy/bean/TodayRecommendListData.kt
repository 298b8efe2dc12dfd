/*
 * Wraps a list of GameApp entries together with a separate count value.
 */
package com.xq.qcsy.bean

data class TodayRecommendListData(
    val list: List<GameApp>,
    val count: Int,
)
