package com.xq.qcsy.base

/**
 * Paging wrapper; page and total_page bound how far further loads can go.
 */
data class BaseListResponseData<T>(
    val count: Int,
    val list: List<T>,
    val total_page: Int,
    val page: Int,
    val search_id: Int,
    /** Activity list only: 1 when tapping an activity opens customer service. */
    val jump: Int
)
