/*
 * Shows one fixed toast for any data query failure and ignores the error itself; callers can share
 * the single companion instance.
 */
package com.xq.qcsy.moudle.personal

import app.util.showToast

/**
 * ApkList 错误处理器
 */
class ApkListErrorHandler : (Throwable) -> Unit {
    companion object {
        val instance = ApkListErrorHandler()
    }

    override fun invoke(error: Throwable) {
        "数据查询失败".showToast()
    }
}
