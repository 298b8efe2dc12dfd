/*
 * Holds one withdrawal record: amounts and fee as strings, the settle account, and a numeric
 * status.
 */
package com.xq.qcsy.bean

data class WithdrewListData(
    val amount: String,// 提现金额
    val created_at: String,
    val created_at_text: String,
    val hand_fee: String,// 手续费
    val id: Int,
    val order_no: String,
    val real_amount: String,// 实际提现金额
    val reason: String,
    val settle_account: SettleAccount,
    val status: Int,// 状态
    val status_text: String,
    val third_trade_no: String,
    val updated_at: String,
    val updated_at_text: String
)
