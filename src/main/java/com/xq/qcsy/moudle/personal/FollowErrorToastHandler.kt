package com.xq.qcsy.moudle.personal

import app.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class FollowErrorToastHandler : suspend (FlowCollector<*>, Throwable) -> Unit {

    /**
     * Displays the throwable message as a toast; a null message throws instead.
     */
    suspend fun onError(e: FlowCollector<*>, throwable: Throwable) {
        ToastUtils.show(throwable.message!!)
    }

    override suspend fun invoke(e: FlowCollector<*>, throwable: Throwable) = onError(e, throwable)

}
