/*
 * Holds an immutable snapshot of one user's account fields as a single value object, with a nested
 * SettleAccount.
 */
package com.xq.qcsy.bean

/**
 * Types are mixed: balance and income are Strings while the score and level fields are Ints, and
 * the not_set flags are Booleans while is_real_auth and has_device are Ints.
 */
data class UserInfoData(
    val avatar: String,
    val id: Int,
    val id_card: String,
    val is_real_auth: Int,
    val mobile: String,
    val nickname: String,
    val settle_account: SettleAccount,
    val not_set_login_pass: Boolean,
    val not_set_pay_pass: Boolean,
    val real_name: String,
    val status: Int,
    val balance: String,
    val income: String,
    val has_device: Int,
    val user_mark: String,
    val current_score: Int,
    val level_icon: String,
    val next_level: Int,
    val next_score: Int,
    val user_level: Int,
    val user_promote_account: String,
    val total_recharge_money: Int,
    val pack_type: Int

)
