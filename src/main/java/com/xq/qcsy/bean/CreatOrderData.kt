package com.xq.qcsy.bean

/**
 * 创建订单返回的数据
 * @property status Int
 * @property pay_extend String
 * @property order_no String
 */
data class CreatOrderData(
    val status: Int,
    val pay_extend: String,
    val order_no: String
)
