/*
 * A throwable handler that discards every error it receives.
 */
package com.xq.qcsy.moudle.classify.activity

object IgnoreErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // 忽略错误
    }
}
