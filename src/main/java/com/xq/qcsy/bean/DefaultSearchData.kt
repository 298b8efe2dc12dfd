package com.xq.qcsy.bean

/**
 * 默认搜索返回的数据
 * @property default_search String
 */
data class DefaultSearchData(
    val default_search: String
)
