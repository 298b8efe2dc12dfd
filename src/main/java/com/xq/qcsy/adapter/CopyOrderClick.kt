/*
 * A click handler that copies a recharge record's order number to the clipboard through the
 * adapter's context, then shows a toast.
 */
package com.xq.qcsy.adapter

import android.view.View
import com.xq.qcsy.bean.RechargeRecordData
import app.util.ClipboardHelper
import app.util.showToast

class CopyOrderClick(
    val data: RechargeRecordData?,
    private val adapter: RechargeRecordAdapter
) : (android.view.View) -> Unit {
    override fun invoke(p1: View) {
        data?.order_no?.let { ClipboardHelper.copyToClipboard(it, adapter.context) }
        "复制成功".showToast()
    }


}
