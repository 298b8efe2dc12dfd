package com.xq.qcsy.moudle.personal

import app.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class DownloadErrorToastHandler : suspend (FlowCollector<*>, Throwable) -> Unit {

    /**
     * Shows the error message as a toast; a throwable without a message shows its string form.
     */
    suspend fun onError(e: FlowCollector<*>, throwable: Throwable) {
        ToastUtils.show(throwable.message ?: throwable.toString())
    }

    override suspend fun invoke(e: FlowCollector<*>, throwable: Throwable) = onError(e, throwable)

}
