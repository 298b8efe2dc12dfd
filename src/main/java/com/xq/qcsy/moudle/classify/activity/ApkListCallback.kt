package com.xq.qcsy.moudle.classify.activity

import android.net.Uri
import com.xq.qcsy.bean.PlateGameListData
import com.xq.qcsy.dao.bean.ApkInfoData
import com.xq.qcsy.moudle.classify.dialog.PlateGameListDialog
import popup.PopupConfig
import kotlin.jvm.internal.Ref
import java.io.File
import app.util.Logger

class ApkListCallback(
    private val list: List<PlateGameListData>,
    private val ref: Ref.ObjectRef<ArrayList<PlateGameListData>>,
    private val activity: GameDetilActivity
) : (List<ApkInfoData>) -> Unit {

    override fun invoke(apklist: List<ApkInfoData>) {
        handleApkList(apklist)
    }

    fun handleApkList(apklist: List<ApkInfoData>) {
        Logger.log("rechargeedetil", apklist.toString())
        if (apklist.isNotEmpty()) {
            for (i in list.indices) {
                for (j in apklist.indices) {
                    Logger.log("index5", list[i].id.toString())
                    Logger.log("index1", apklist[j].apk_id.toString())
                    if (list[i].id == apklist[j].apk_id) {
                        Logger.log("index3", i.toString())
                        if (apklist[j].apk_isdownload) {
                            Logger.log("index8", j.toString())
                        }
                        // isdownloading is the inverse of apk_isdownload, so a record with
                        // apk_isdownload true leaves the item not downloading.
                        list[i].isdownloading = !apklist[j].apk_isdownload
                        val path = Uri.parse(apklist[j].apk_route).path
                        val file: File? = if (path != null) File(path) else null
                        if (file!!.exists()) {
                            Logger.log("index4", i.toString())
                            list[i].select = 1
                        } else {
                            Logger.log("index4", i.toString())
                            list[i].select = 2
                        }
                        // Only the first matching record for each item counts.
                        break
                    }
                }
            }
            ref.element = list as ArrayList<PlateGameListData>
            Logger.log("循环", list.toString())
        } else {
            ref.element = list as ArrayList<PlateGameListData>
            Logger.log("非循环", list.toString())
        }
        PopupConfig.Builder(
            activity
        )
            .applyTo(PlateGameListDialog(ref.element, activity))
            .show()
    }
}
