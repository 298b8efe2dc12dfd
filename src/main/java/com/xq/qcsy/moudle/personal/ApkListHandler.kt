/*
 * Handles a fetched APK list by storing it on the fragment and showing either the download list or
 * the empty view. When items exist, it appends their apk_id values to the caller's list. It then
 * passes that list to a coroutine launched in the fragment's lifecycle scope.
 */
package com.xq.qcsy.moudle.personal

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.xq.qcsy.dao.bean.ApkInfoData
import kotlinx.coroutines.launch
import app.util.Logger

/**
 * ApkList 数据处理器
 */
class ApkListHandler(
    private val fragment: PersonalFragment,
    private val list: ArrayList<Int>
) : (List<ApkInfoData>) -> Unit {

    override fun invoke(apklist: List<ApkInfoData>) {
        handleApkList(apklist)
    }

    private fun handleApkList(apklist: List<ApkInfoData>) {
        Logger.log("rechargee", apklist.toString())
        fragment.posionList = apklist as ArrayList<ApkInfoData>
        if (fragment.posionList.isNotEmpty()) {
            fragment.binding.downloadlist.visibility = View.VISIBLE
            fragment.binding.emptyView.visibility = View.GONE

            // The caller's list is only appended to here and is never cleared, so its contents
            // depend on what the caller passes in.
            for (i in fragment.posionList.indices) {
                list.add(fragment.posionList[i].apk_id)
            }

            // Because it runs in the fragment's lifecycleScope, the work is cancelled when that
            // lifecycle is destroyed.
            fragment.lifecycleScope.launch {
                DownloadGameListCoroutine(fragment, list)(this)
            }
        } else {
            fragment.binding.emptyView.visibility = View.VISIBLE
            fragment.binding.downloadlist.visibility = View.GONE
        }
    }
}
