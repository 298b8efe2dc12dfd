/*
 * Holds one recharge order record as immutable values. Money amounts and ratios are kept as
 * strings, while statuses, modes and times come as integers beside a matching text field. The
 * account, platform app and extra data are nested objects.
 */
package com.xq.qcsy.bean

/**
 * As a data class, equality, hashCode, copy and toString cover all of the fields listed here.
 * Every field is non-null, so each one must have a value when an instance is built.
 */
data class RechargeRecordData(
    val admin_id: Int,
    val coupon_money: String,
    val created_at: String,
    val created_at_text: String,
    val discount_money: String,
    val discount_ratio: String,
    val discount_type: Int,
    val discount_type_text: String,
    val extend: Extend,
    val game_account: String,
    val game_account_info: GameRechargeAccountInfo,
    val game_platform_app_id: Int,
    val game_platform_app_info: GameRechargePlatformAppInfo,
    val id: Int,
    val order_no: String,
    val pay_end_time: Int,
    val pay_end_time_text: String,
    val pay_money: String,
    val pay_time: Int,
    val pay_time_text: String,
    val pay_type: String,
    val pay_type_text: String,
    val reason: String,
    val recharge_ip: String,
    val recharge_mode: Int,
    val recharge_mode_text: String,
    val recharge_money: String,
    val recharge_status: Int,
    val recharge_status_text: String,
    val recharge_trade_no: String,
    val remark: String,
    val settle_status: Int,
    val settle_status_text: String,
    val status: Int,
    val status_text: String,
    val third_trade_no: String,
    val updated_at: String,
    val updated_at_text: String,
    val user_coupon_id: Int,
    val user_id: Int
)
