/*
 * Collects each payment-check result and shows one toast per value: status 2 gives the success
 * message, while 1 or any other status gives the failure message.
 */
package com.xq.qcsy.moudle.personal.activity

import com.xq.qcsy.bean.CheckPayStauts
import kotlinx.coroutines.flow.FlowCollector
import app.util.ToastUtils

object PayStatusCollector : FlowCollector<CheckPayStauts> {


    override suspend fun emit(value: CheckPayStauts) {
        handleStatus(value)
    }



    private suspend fun handleStatus(stauts: CheckPayStauts) {
        when (stauts.status) {
            1 -> ToastUtils.show("支付失败")
            2 -> ToastUtils.show("支付成功")
            else -> ToastUtils.show("支付失败")
        }
    }

}
