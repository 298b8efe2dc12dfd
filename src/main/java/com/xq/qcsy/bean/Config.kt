package com.xq.qcsy.bean

/**
 * 配置信息
 * @property day_total_limit String
 * @property descr String
 * @property max String
 * @property min String
 * @property month_fee_count String
 * @property rate String
 */
data class Config(
    val day_total_limit: String,
    val descr: String,
    val max: String,
    val min: String,
    val month_fee_count: String,
    val rate: String
)
