package com.xq.qcsy.moudle.personal

import app.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class GameListErrorToastHandler : suspend (FlowCollector<*>, Throwable) -> Unit {

    /**
     * Toasts the error message; a throwable with a null message throws from the non-null
     * assertion.
     */
    suspend fun onError(e: FlowCollector<*>, throwable: Throwable) {
        ToastUtils.show(throwable.message!!)
    }

    override suspend fun invoke(e: FlowCollector<*>, throwable: Throwable) = onError(e, throwable)

}
