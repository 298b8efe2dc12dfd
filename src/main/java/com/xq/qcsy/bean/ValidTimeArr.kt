/*
 * Holds a day count as an Int, and hour, minute and second as Strings.
 */
package com.xq.qcsy.bean

data class ValidTimeArr(
    val day: Int,
    val hour: String,
    val minute: String,
    val second: String
)
