/*
 * Holds one entry's links, icons, platform fields and recharge settings; the recharge limits are
 * Strings.
 */
package com.xq.qcsy.bean

/**
 * Only select and isdownloading are var, so they alone can change on an existing instance.
 */
data class PlateGameListData(
    val app_game_icon: String,
    val download_url: String,
    val first_recharge_up: String,// 游戏首充上限
    val first_recharge_start: String,// 游戏首充起充
    val first_recharge_limit: String,// 游戏首充门槛
    val game_app_id: Int,
    val game_platform_id: Int,
    val id: Int,
    val level: Int,
    var select: Int,
    var isdownloading: Boolean,
    val min_recharge_up: String,// 游戏充值上限
    val is_check_send_mark: Int,// 是否强制校验ID
    val h5_link: String,
    val name: String,
    val platform_icon: String,
    val platform_name: String,
    val recharge_mode: Int,// 充值模式
    val second_recharge_up: String,// 游戏二充上限
)
