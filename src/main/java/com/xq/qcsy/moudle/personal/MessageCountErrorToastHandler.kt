package com.xq.qcsy.moudle.personal

import app.util.Logger
import app.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class MessageCountErrorToastHandler : suspend (FlowCollector<*>, Throwable) -> Unit {

    /**
     * Logs the full throwable before toasting, so the log keeps the type whatever the toast shows.
     */
    suspend fun onError(e: FlowCollector<*>, throwable: Throwable) {
        Logger.log("personalgetMessageCount", throwable.toString())
        ToastUtils.show(throwable.message ?: throwable.toString())
    }

    override suspend fun invoke(e: FlowCollector<*>, throwable: Throwable) = onError(e, throwable)

}
