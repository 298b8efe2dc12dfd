package com.xq.qcsy.moudle.personal

import app.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class ItemErrorToastHandler : suspend (FlowCollector<*>, Throwable) -> Unit {

    /**
     * Toasts the throwable's message; a null message makes the non-null assertion throw rather
     * than toast.
     */
    suspend fun onError(e: FlowCollector<*>, throwable: Throwable) {
        ToastUtils.show(throwable.message!!)
    }

    override suspend fun invoke(e: FlowCollector<*>, throwable: Throwable) = onError(e, throwable)

}
