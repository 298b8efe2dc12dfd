/*
 * Pairs a name string with a value string; both are non-null.
 */
package com.xq.qcsy.bean

data class XieYiData(val name:String,val value:String)
