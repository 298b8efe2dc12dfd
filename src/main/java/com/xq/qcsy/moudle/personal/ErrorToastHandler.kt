package com.xq.qcsy.moudle.personal

import app.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class ErrorToastHandler : suspend (FlowCollector<*>, Throwable) -> Unit {

    /**
     * Shows the throwable's message as a toast; a throwable with a null message throws here
     * instead of showing anything.
     */
    suspend fun onError(e: FlowCollector<*>, throwable: Throwable) {
        ToastUtils.show(throwable.message!!)
    }

    override suspend fun invoke(e: FlowCollector<*>, throwable: Throwable) = onError(e, throwable)

}
