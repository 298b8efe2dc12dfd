/*
 * Wraps the fragment's getDownloadList call so that a coroutine can await it through load.
 */
package com.xq.qcsy.moudle.personal

/**
 * 下载列表加载器
 */
class DownloadListLoader(
    private val fragment: PersonalFragment
) {

    suspend fun load() {
        fragment.getDownloadList()
    }
}
