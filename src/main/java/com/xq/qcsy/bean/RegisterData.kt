/*
 * Holds a registered account's id and mobile number, plus a token and its expiry, both as strings.
 */
package com.xq.qcsy.bean

data class RegisterData(
    val id: Int,
    val mobile: String,
    val token: String,
    val token_expires: String
)
