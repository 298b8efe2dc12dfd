package com.xq.qcsy.moudle.personal

import app.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class FollowErrorToastHandler : suspend (FlowCollector<*>, Throwable) -> Unit {

    /**
     * Displays the throwable message as a toast, or the throwable's string form for a null message.
     */
    suspend fun onError(e: FlowCollector<*>, throwable: Throwable) {
        ToastUtils.show(throwable.message ?: throwable.toString())
    }

    override suspend fun invoke(e: FlowCollector<*>, throwable: Throwable) = onError(e, throwable)

}
