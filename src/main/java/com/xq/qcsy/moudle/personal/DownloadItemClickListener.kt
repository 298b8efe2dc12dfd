/*
 * Item-click handler for the download center that deletes a finished download. An entry that is
 * still downloading only shows a toast. Otherwise, matching records in posionList lose their file
 * and their database row, and the adapter row is removed.
 */
package com.xq.qcsy.moudle.personal

import android.view.View
import app.util.FileUtils
import app.util.Logger
import app.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.xq.qcsy.bean.PlateGameListData
import com.xq.qcsy.dao.database.AppDatabase
import com.xq.qcsy.dao.utils.DatbaseHelper
import kotlin.jvm.internal.Ref

class DownloadItemClickListener(
        private val fragment: PersonalFragment,
        private val listRef: Ref.ObjectRef<ArrayList<PlateGameListData>>
) : (BaseQuickAdapter<*, *>, View, Int) -> Unit {

    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val download = fragment.downloadcenteradapter.getItem(position)!!
        // The ongoing download is left alone, so no file, record or row is removed.
        if (download.isdownloading) {
            ToastUtils.show("正在下载中")
        } else {
            val db = AppDatabase.getDatabase(fragment.requireActivity())
            // A match compares the id of the entry at the same position in listRef with each
            // record's apk_id. The loop does not stop at the first match, so duplicates are all
            // deleted, and database results are only logged.
            for (i in 0 until fragment.posionList.size) {
                if (listRef.element[position].id == fragment.posionList[i].apk_id) {
                    FileUtils.deleteFile(fragment.posionList[i].apk_route)
                    DatbaseHelper.subscribeDbResult(db.apkInfoDao().deleteApkInfo(fragment.posionList[i]),

                            onSucceed = {
                                Logger.log("deleteApkInfo1", "$it")
                            },
                            onError = {
                                Logger.log("deleteApkInfo", "$it")
                            })
                }
            }
            fragment.downloadcenteradapter.removeAt(position)

        }
    }

    override fun invoke(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = onItemClick(adapter, view, position)

}
