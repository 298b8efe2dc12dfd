/*
 * Flow collector that logs each emitted string under the deleteItem tag.
 */
package com.xq.qcsy.moudle.personal

import app.util.Logger
import kotlinx.coroutines.flow.FlowCollector

object DeleteItemLogger : FlowCollector<String> {
    suspend fun logDeleteItem(value: String) {
        Logger.log("deleteItem", value)
    }

    override suspend fun emit(value: String) {
        logDeleteItem(value)
    }
}
