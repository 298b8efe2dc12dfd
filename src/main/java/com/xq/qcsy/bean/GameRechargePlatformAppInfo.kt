/*
 * Pairs an id and name with a nested GameRechargePlatformInfo and the platform id it belongs to.
 */
package com.xq.qcsy.bean

data class GameRechargePlatformAppInfo(
    val game_platform_id: Int,
    val game_platform_info: GameRechargePlatformInfo,
    val id: Int,
    val name: String
)
