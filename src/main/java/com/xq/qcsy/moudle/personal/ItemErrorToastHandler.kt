package com.xq.qcsy.moudle.personal

import app.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class ItemErrorToastHandler : suspend (FlowCollector<*>, Throwable) -> Unit {

    /**
     * Toasts the throwable's message, or its string form when the message is null.
     */
    suspend fun onError(e: FlowCollector<*>, throwable: Throwable) {
        ToastUtils.show(throwable.message ?: throwable.toString())
    }

    override suspend fun invoke(e: FlowCollector<*>, throwable: Throwable) = onError(e, throwable)

}
