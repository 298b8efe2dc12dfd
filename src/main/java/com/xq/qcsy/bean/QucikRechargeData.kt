/*
 * Carries one quick-recharge record. All seventeen properties are val, and the data class derives
 * equality, hashing, copy and toString from them.
 */
package com.xq.qcsy.bean

/**
 * equals compares step_discount element by element.
 */
data class QucikRechargeData(
    val account_search: String,
    val coin_name: String,
    val first_recharge_expired: Int,
    val icon: String,
    val is_first: Int,
    val name: String,
    val platform_id: Int,
    val platform_icon: String,
    val platform_name: String,
    val recharge_mode: Int,
    val first_recharge_start: String,
    val first_recharge_limit: String,
    val second_recharge_expired: Int,
    val use_intro: String,
    val template_code: Int,
    val is_repeat: Int,
    val step_discount: List<StepDiscountData>
)
