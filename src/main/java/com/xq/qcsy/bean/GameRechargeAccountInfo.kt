/*
 * Groups five String values for one account: account, password, role, service and images.
 */
package com.xq.qcsy.bean

data class GameRechargeAccountInfo(
    val account: String,
    val images: String,
    val password: String,
    val role: String,
    val service: String
)
