/*
 * Describes a splash item: an image, plus scene and type codes each paired with text.
 */
package com.xq.qcsy.bean

data class SplashData(
    val id: Int,
    val image: String,
    val scene: Int,
    val scene_text: String,
    val type: Int,
    val type_text: String,
    val type_val: String
)
