/*
 * Holds platform settings as immutable values; account_search is typed Any, so any use beyond
 * Any's own members needs a cast.
 */
package com.xq.qcsy.bean

data class GameRechargePlatformInfo(
    val account: String,
    val account_search: Any,
    val coin_name: String,
    val encode: String,
    val first_recharge_expired: Int,
    val icon: String,
    val id: Int,
    val name: String,
    val password: String,
    val recharge_mode: Int,
    val recharge_mode_txt: String,
    val second_recharge_expired: Int,
    val use_intro: String
)
