/*
 * A bottom popup that lists platform games, each row with a download action and a recharge action,
 * drawn over a watermark background. When more than three games are passed in, only the first
 * three show until "more" is tapped. A download tap may first open DownloadDialog. The two dialogs
 * share ConfigUtils' download-choice flag: it is reset here, and DownloadDialog can set it before
 * it closes. A recharge tap stores the game id in AppConfig and opens RechargeNoticeDialog.
 */
package com.xq.qcsy.moudle.classify.dialog

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.xq.qcsy.adapter.GameDetilDownloadAdapter
import com.xq.qcsy.bean.PlateGameListData
import com.xq.qcsy.dao.bean.ApkInfoData
import com.xq.qcsy.dao.database.AppDatabase
import com.xq.qcsy.dao.utils.DatbaseHelper
import com.xq.qcsy.moudle.classify.activity.Downloadactivity
import com.xq.qcsy.moudle.index.dialog.DownloadDialog
import popup.PopupConfig
import com.xq.zkc.R
import app.config.AppConfig
import app.config.ConfigUtils
import app.config.PageInfo
import app.util.DisplayUtil
import app.util.click
import app.util.AppNavigator
import app.util.Logger
import app.floating.WatermarkDrawable

/**
 * listdata is held by reference, and the same list object is submitted to the adapter once the
 * full list is shown.
 */
class PlateGameListDialog(private val listdata: ArrayList<PlateGameListData>, private val context: Activity) :
    BottomPopupView(context) {
    private val helper = PageInfo()
    private var title = ""
    private val adapter = GameDetilDownloadAdapter()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_plate_game_list
    }

    /**
     * The popup is capped at 90% of screen height, so a 2000 px screen gives 1800 px.
     */
    override fun getMaxHeight(): Int {
        return ((DisplayUtil.getScreenHeight(context) * 0.9).toInt())
    }

    override fun onCreate() {
        super.onCreate()
        val watermark = WatermarkDrawable(context)
        watermark.text = AppConfig.getWatermarkText()
        watermark.textColor = Color.parseColor("#E4E4E4")
        watermark.textSize = 18F
        watermark.angle = -25F
        watermark.colorRes = R.color.color_F5F5F5
        // Each `!!` lookup here throws if the inflated layout lacks that id.
        val dialogContent: FrameLayout = popupImplView.findViewById(R.id.dialog_content)!!
        dialogContent.background = watermark

        findViewById<ImageView>(R.id.close)!!.setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.kefu_btn).click {
            AppNavigator.checkLoginState(context)
        }
        val recyclerView: androidx.recyclerview.widget.RecyclerView =
            findViewById(R.id.game_detil_download_list)!!
        recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
        val layoutMore: TextView = findViewById(R.id.more)!!
        Logger.log("listdata2", listdata.toString())
            // 超过三条时先显示前三条，点击"更多"后显示全部
            if (listdata.size > 3) {
                Logger.log("listdata1", listdata.size.toString())

                layoutMore.visibility = View.VISIBLE
                val list: ArrayList<PlateGameListData> = arrayListOf()
                // With five games, indices 0, 1 and 2 are copied and "more" appears. Tapping it
                // submits all five and hides the button. The size > 3 check keeps these indices in
                // range, and a list of exactly three takes the else branch.
                repeat(3) { list.add(listdata[it]) }
                Logger.log(" list.add(listdata[it])", list.toString())

                adapter.submitList(list)

                layoutMore.click {
                    adapter.submitList(listdata)
                    layoutMore.visibility = View.GONE
                }
            } else {
                adapter.submitList(listdata)
                Logger.log("listdata2", listdata.size.toString())

                layoutMore.visibility = View.GONE

            }

        recyclerView.adapter = adapter
        // A platform with an H5 link offers online play, and its dialog's download choice, read
        // when the dialog closes, starts the same download as a platform without one: a new
        // download is recorded and the download centre takes over.
        adapter.addOnItemChildClickListener(R.id.download) { _, _, position ->
            val item = adapter.items[position]
            // select 0 means no download record exists yet, so one is inserted with the game id.
            // On success select becomes 2, so a later tap goes straight to the download centre.
            // The failure callback is empty, which leaves the screen unopened.
            val download = {
                if (item.select == 0) {
                    DatbaseHelper.subscribeDbResult(AppDatabase.getDatabase(context).apkInfoDao().insertApkInfo(ApkInfoData(item.id, "", false, false)),
                        { item.select = 2; AppNavigator.startActivityWithData(context, Downloadactivity::class.java) }, { })
                } else {
                    AppNavigator.startActivityWithData(context, Downloadactivity::class.java)
                }
            }
            if (item.h5_link.isNotEmpty()) {
                // The choice is cleared before the dialog opens, so a value left from an earlier
                // dialog cannot start a download. Only a choice set to true while DownloadDialog
                // is open leads to download() when it closes.
                ConfigUtils.setDownloadChoice(false)
                PopupConfig.Builder(context).setPopupCallback(object : SimpleCallback() {
                    override fun onDismiss(popupView: BasePopupView?) {
                        if (ConfigUtils.getDownloadChoice()) download()
                    }
                }).applyTo(DownloadDialog(context, item.name, item.h5_link, item.id.toString())).show()
            } else {
                download()
            }
        }
        // Recharge remembers the platform game for the quick-recharge screen behind the notice.
        adapter.addOnItemChildClickListener(R.id.recharge) { _, _, position ->
            AppConfig.setGameId(adapter.items[position].id.toString())
            PopupConfig.Builder(context).applyTo(RechargeNoticeDialog(context)).show()
        }
    }

}
