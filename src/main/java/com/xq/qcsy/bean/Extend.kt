/*
 * Holds one game's recharge terms, such as divide, level and mode, together with its nested app
 * and platform records, as a read-only value.
 */
package com.xq.qcsy.bean

/**
 * Costs, limits and start values are strings, so any arithmetic on them needs parsing first.
 */
data class Extend(
    val divide: Int,
    val download_url: String,
    val first_recharge_cost: String,
    val first_recharge_limit: String,
    val first_recharge_start: String,
    val first_recharge_up: String,
    val game_app_id: Int,
    val game_app_info: GameRechargeAppInfo,
    val game_platform_id: Int,
    val game_platform_info: GameRechargePlatformInfo,
    val id: Int,
    val level: Int,
    val name: String,
    val recharge_mode: Int,
    val recharge_mode_txt: String,
    val remark: String,
    val second_recharge_cost: String,
    val second_recharge_up: String,
    val updated_at: String,
    val updated_at_text: String
)
