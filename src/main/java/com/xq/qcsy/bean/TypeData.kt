package com.xq.qcsy.bean

/**
 * Pairs an id and name with a mutable flag; since flag is a constructor property, it counts in
 * equals and hashCode.
 */
data class TypeData(
    val id: Int,
    val name: String,
    var flag:Boolean,
)
