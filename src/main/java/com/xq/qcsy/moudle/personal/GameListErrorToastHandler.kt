package com.xq.qcsy.moudle.personal

import app.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class GameListErrorToastHandler : suspend (FlowCollector<*>, Throwable) -> Unit {

    /**
     * Toasts the error message; a throwable with a null message toasts its string form.
     */
    suspend fun onError(e: FlowCollector<*>, throwable: Throwable) {
        ToastUtils.show(throwable.message ?: throwable.toString())
    }

    override suspend fun invoke(e: FlowCollector<*>, throwable: Throwable) = onError(e, throwable)

}
