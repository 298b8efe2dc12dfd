package com.xq.qcsy.bean

/**
 * Carries a single token string, named _token exactly as the property appears.
 */
data class UpdatePhoneConfirmData (
    val _token: String
)
