/*
 * Holds one record as an immutable Kotlin data class, so equality, hashing, toString and copy
 * cover every listed field. Each Int field such as end_time, type or valid_type comes with a
 * String partner named with a _text suffix.
 */
package com.xq.qcsy.bean

/**
 * No property is nullable or has a default, so every constructor call must supply all of them,
 * including the nested valid_time_arr.
 */
data class YouhuiquanData(
    val deduction_amount: String,
    val end_time: Int,
    val end_time_text: String,
    val game_app_id: String,
    val game_platform_id: String,
    val id: Int,
    val name: String,
    val promote_id: String,
    val receive_end_time: Int,
    val receive_end_time_text: String,
    val receive_start_time: Int,
    val receive_start_time_text: String,
    val start_time: Int,
    val start_time_text: String,
    val stock: Int,
    val threshold_amount: String,
    val type: Int,
    val type_text: String,
    val valid_time: Int,
    val valid_time_text: String,
    val valid_time_arr: ValidTimeArr,
    val valid_type: Int,
    val valid_type_text: String,
    val is_receive : Int
)
