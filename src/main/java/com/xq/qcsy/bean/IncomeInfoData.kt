/*
 * Immutable income snapshot whose money amounts are kept as strings rather than numeric types.
 */
package com.xq.qcsy.bean

data class IncomeInfoData(
    val id: Int,
    val income: String,
    val total_income: String,
    val total_withdraw: String,
    val user_id: Int
)
