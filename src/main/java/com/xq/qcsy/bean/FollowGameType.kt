/*
 * Pairs a game type's numeric id with its name.
 */
package com.xq.qcsy.bean

/**
 * Generated equality compares both id and name.
 */
data class FollowGameType(
    val id: Int,
    val name: String
)
