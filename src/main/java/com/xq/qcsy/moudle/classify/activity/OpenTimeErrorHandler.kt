package com.xq.qcsy.moudle.classify.activity

import kotlinx.coroutines.flow.FlowCollector
import app.util.showToast

class OpenTimeErrorHandler {
    /**
     * Shows the error message as a toast, or the error's string form when it has no message; the
     * collector is not used.
     */
    suspend fun <T> handleError(collector: FlowCollector<T>, error: Throwable) {
        val errorMessage = error.message ?: error.toString()
        errorMessage.showToast()
    }
}
