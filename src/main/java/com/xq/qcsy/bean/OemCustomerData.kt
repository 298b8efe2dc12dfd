/*
 * Groups five values, three Int and two String, as one immutable record.
 */
package com.xq.qcsy.bean

data class OemCustomerData(
    val customer_status: Int,
    val customer_qq: String,
    val is_oem: Int,
    val customer_type: Int,
    val customer_account: String
)
