package com.xq.qcsy.bean

/**
 * 通道结构体
 */
data class PayTypeData(
    val ali_app: Int,
    val wx_app: Int,
    val balance: Int
)
