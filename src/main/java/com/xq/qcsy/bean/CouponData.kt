package com.xq.qcsy.bean

/**
 * 优惠卷列表
 * @property deduction_amount String
 * @property end_time Long
 * @property end_time_text String
 * @property game_app_id String
 * @property game_platform_id String
 * @property id Int
 * @property name String
 * @property start_time Int
 * @property start_time_text String
 * @property status Int
 * @property status_text String
 * @property threshold_amount String
 * @property type Int
 * @property type_text String
 * @property user_id Int
 */
data class CouponData(
    val deduction_amount: String,
    val end_time: Long,
    val end_time_text: String,
    val game_app_id: String,
    val game_platform_id: String,
    val id: Int,
    val name: String,
    val start_time: Int,
    val start_time_text: String,
    val status: Int,
    val status_text: String,
    val threshold_amount: String,
    val type: Int,
    val type_text: String,
    val user_id: Int
)
