/*
 * Wraps a list of record entries with an integer count and a total_page value.
 */
package com.xq.qcsy.bean

data class RevenueAndExpenditureRecordsData(
    val count: Int,
    val list: List<RevenueAndExpenditureRecordsListData>,
    val total_page: Int
)
