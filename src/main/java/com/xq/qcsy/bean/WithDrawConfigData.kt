/*
 * Carries withdrawal settings: balance, income, a Config, description lines, settlement-account
 * flag.
 */
package com.xq.qcsy.bean

data class WithDrawConfigData(
    val balance: String,
    val config: Config,
    val config_descr: List<String>,
    val income: String,
    val is_set_settle_account: Boolean
)
