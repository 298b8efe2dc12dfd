/*
 * Carries one integer, game_platform_app_id, as a read-only data class value.
 */
package com.xq.qcsy.bean

data class PlateGameIdData(
    val game_platform_app_id: Int
)
