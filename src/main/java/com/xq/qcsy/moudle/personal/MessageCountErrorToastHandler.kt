package com.xq.qcsy.moudle.personal

import app.util.Logger
import app.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class MessageCountErrorToastHandler : suspend (FlowCollector<*>, Throwable) -> Unit {

    /**
     * Logs the full throwable before toasting, so the log keeps the type even if the message is
     * null and the toast throws.
     */
    suspend fun onError(e: FlowCollector<*>, throwable: Throwable) {
        Logger.log("personalgetMessageCount", throwable.toString())
        ToastUtils.show(throwable.message!!)
    }

    override suspend fun invoke(e: FlowCollector<*>, throwable: Throwable) = onError(e, throwable)

}
