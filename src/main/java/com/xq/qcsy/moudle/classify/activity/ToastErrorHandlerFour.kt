/*
 * Shows a flow error's message as a toast; a null message throws, and the collector is ignored.
 */
package com.xq.qcsy.moudle.classify.activity

import kotlinx.coroutines.flow.FlowCollector
import app.util.showToast

class ToastErrorHandlerFour {

    suspend fun <T> handleError(collector: FlowCollector<T>, error: Throwable) {
        val errorMessage = error.message!!
        errorMessage.showToast()
    }
}
