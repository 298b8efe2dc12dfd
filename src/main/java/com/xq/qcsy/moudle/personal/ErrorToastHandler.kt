package com.xq.qcsy.moudle.personal

import app.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class ErrorToastHandler : suspend (FlowCollector<*>, Throwable) -> Unit {

    /**
     * Shows the throwable's message as a toast; a throwable with a null message shows its string
     * form instead.
     */
    suspend fun onError(e: FlowCollector<*>, throwable: Throwable) {
        ToastUtils.show(throwable.message ?: throwable.toString())
    }

    override suspend fun invoke(e: FlowCollector<*>, throwable: Throwable) = onError(e, throwable)

}
