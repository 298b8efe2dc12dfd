package com.xq.qcsy.detail

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.util.DateUtils
import app.util.DownloadHelper
import com.xq.qcsy.dao.bean.ApkInfoData
import com.xq.qcsy.dao.database.AppDatabase
import com.xq.qcsy.moudle.classify.activity.Downloadactivity
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.index.activity.QuickRechargeActivity
import com.xq.qcsy.moudle.public_.activity.H5GameActivity
import com.xq.zkc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

/** Choose a platform and the download centre. */
class PlatformDownloadTest : DetailTestBase() {

    /**
     * These are getters, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = AppDatabase.getDatabase(app).apkInfoDao()

    @Before
    fun device() {
        // a fresh device and process: mounted storage, no download records, no download running
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Room refuses database work on the main thread. The clear runs on a worker, and join()
        // waits for it.
        thread { AppDatabase.getDatabase(app).clearAllTables() }.join()
        // downloading is process state that would otherwise carry over from an earlier test.
        DownloadHelper.downloading = false
        freshProcess()
        // the shadow numbers downloads from 0, an id a device never hands out (DownloadHelper reads 0 as none)
        val dm = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The earlier download is removed at once, so requestCount starts at 0 while the next id
        // handed out is above 0.
        dm.remove(dm.enqueue(DownloadManager.Request(android.net.Uri.parse("http://127.0.0.1/earlier.apk"))))
        login()
        guideSeen()
    }

    @After
    fun leaveDevice() {
        // take back what this test left in the process: a running download and its records
        if (DownloadHelper.downloading) DownloadHelper.cancelDownload()
        thread { AppDatabase.getDatabase(app).clearAllTables() }.join()
        freshProcess()
    }

    /**
     * Process state a new app process starts without: the double-tap guard's last tap, and the roots
     * FileProvider caches on first use (they name one test's temporary directories).
     */
    private fun freshProcess() {
        // The field is static, hence the null receiver. A value of 0 means no earlier tap, so the
        // first tap of a test is never swallowed.
        DateUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** Taps the detail's download button and returns the rows of the platform list. */
    private fun platforms(detail: GameDetilActivity, count: Int): RecyclerView {
        // the button ignores a tap within a second of the last one
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        click(detail, R.id.download_btn)
        // count is the number of platforms of the game: 2 for game 1, 1 for games 4 and 12.
        waitFor("platform list") { dialog()?.window?.decorView?.findViewById<RecyclerView>(R.id.game_detil_download_list)?.childCount == count }
        return dialog()!!.window!!.decorView.findViewById(R.id.game_detil_download_list)!!
    }

    /** Taps a platform's download and follows it into the download centre. */
    private fun downloadCentre(detail: GameDetilActivity, row: View): Downloadactivity {
        tap(row.findViewById<View>(R.id.download)!!)
        waitFor("download centre") { shadowOf(detail).peekNextStartedActivity() != null }
        return next(detail) as Downloadactivity
    }

    private fun centreRows(centre: Downloadactivity, count: Int): List<View> {
        // The test waits until exactly count rows are laid out, since rows() reads laid-out
        // children only.
        waitFor("download rows") { centre.binding.downloadList.childCount == count }
        return rows(centre.binding.downloadList)
    }

    /** The download records on the device (Room runs off the main thread). */
    private fun records(): List<ApkInfoData> {
        var all = listOf<ApkInfoData>()
        // The query runs on a worker thread. join() makes the assigned list visible here.
        thread { all = dao.queryAllData().blockingGet() }.join()
        return all
    }

    @Test
    fun platformRowsOfferOnlinePlayAndRecharge() {
        val detail = openGame(4, "萌宠大作战")
        val row = platforms(detail, 1).getChildAt(0)
        assertTrue(texts(row).containsAll(listOf("萌宠大作战", "星光平台", "0.1折")))
        // H5 platform: the download dialog offers online play
        tap(row.findViewById<View>(R.id.download)!!)
        // dialogView waits until the button is laid out before it is tapped.
        tap(dialogView(R.id.online))
        val h5 = shadowOf(detail).nextStartedActivity
        assertEquals(H5GameActivity::class.java.name, h5.component!!.className)
        assertTrue(h5.getStringExtra("h5game")!!.endsWith("static/h5/game4.html"))
        // The download dialog is left through R.id.concel before the row is tapped again.
        tap(dialogView(R.id.concel))
        // recharge: the notice, then quick recharge for this platform game
        tap(row.findViewById<View>(R.id.recharge)!!)
        tap(dialogView(R.id.enter))
        assertEquals(QuickRechargeActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        // The recharge stores the platform game's id, 105, not the detail id 4.
        assertEquals("105", AppConfig.getGameId())
    }

    /** An H5 platform's row reads 在线玩; choosing 下载 in its dialog starts the download as other platforms do. */
    @Test
    fun h5PlatformDialogDownloadStartsTheDownload() {
        val detail = openGame(4, "萌宠大作战")
        val button = platforms(detail, 1).getChildAt(0).findViewById<com.xq.qcsy.view.EmptyProgressBar>(R.id.download)!!
        assertEquals("在线玩", button.text)
        tap(button)
        waitFor("download dialog") { dialog()?.window?.decorView?.findViewById<View>(R.id.online) != null }
        // This is the dialog's own download button, not the row's button of the same id.
        tap(dialog()!!.window!!.decorView.findViewById(R.id.download)!!)
        waitFor("download centre") { shadowOf(detail).peekNextStartedActivity() != null }
        assertEquals(Downloadactivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        // The record is keyed by the platform game id 105, not by the detail id.
        assertEquals(listOf(105), records().map { it.apk_id })
    }

    @Test
    fun downloadCentreDownloadsInstallsAndDeletes() {
        val detail = openGame(1, "龙城霸业")
        val centre = downloadCentre(detail, platforms(detail, 2).getChildAt(0))
        // Choosing the platform only adds a record (game 101). Nothing is enqueued until install
        // is tapped.
        assertEquals(listOf(101), records().map { it.apk_id })
        val row = centreRows(centre, 1)[0]
        assertTrue(texts(row).containsAll(listOf("龙城霸业", "青菜平台")))
        // another app's download is listed before this one on the device
        val dm = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        dm.enqueue(DownloadManager.Request(android.net.Uri.parse("http://127.0.0.1/other-app.apk"))
            .setDestinationUri(android.net.Uri.fromFile(File(app.cacheDir, "other-app.apk"))))
        tap(row.findViewById<View>(R.id.install)!!)
        // There are two requests: the other app's and this one. The removed earlier one is not
        // counted.
        waitFor("download queued") { shadowOf(dm).requestCount == 2 }
        // the device's download manager reports progress, then the finished file
        val id = dm.query(DownloadManager.Query()).use { var last = 0L; while (it.moveToNext()) last = it.getLong(it.getColumnIndex(DownloadManager.COLUMN_ID)); last }
        val request = Shadow.extract<ShadowDownloadManager.ShadowRequest>(shadowOf(dm).getRequest(id))
        request.status = DownloadManager.STATUS_RUNNING
        request.totalSize = 200
        // 80 of 200 bytes: the progress bar must show 80 / 200 × 100 = 40.
        request.bytesSoFar = 80
        // One second of main-looper time lets the centre pick up the new status.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(40, row.findViewById<ProgressBar>(R.id.hori_progress)!!.progress)
        val apk = File(request.destination.path!!)
        // The shadow writes no file, so one is made at the request's destination for the install
        // step.
        apk.parentFile!!.mkdirs()
        apk.writeText("apk")
        request.status = DownloadManager.STATUS_SUCCESSFUL
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val install = shadowOf(centre).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // The install goes through the app's FileProvider, whose cached roots freshProcess()
        // clears between tests.
        assertEquals("com.xq.qcsy.fileprovider", install.data!!.authority)
        waitFor("record completed") { records().single().apk_isdownload }
        // a new visit shows it installed; delete removes file and record
        val again = launch(Downloadactivity::class.java)
        val done = centreRows(again, 1)[0]
        tap(done.findViewById<View>(R.id.delete)!!)
        waitFor("deleted") { records().isEmpty() && again.binding.downloadList.adapter!!.itemCount == 0 }
        assertFalse(apk.exists())
    }

    @Test
    fun secondDownloadWhileOneRunsIsRefused() {
        val detail = openGame(1, "龙城霸业")
        val list = platforms(detail, 2)
        tap(list.getChildAt(0).findViewById<View>(R.id.download)!!)
        // Both platforms only get records here; neither download starts.
        tap(list.getChildAt(1).findViewById<View>(R.id.download)!!)
        waitFor("two records") { records().size == 2 }
        val centre = launch(Downloadactivity::class.java)
        val (first, second) = centreRows(centre, 2)
        tap(first.findViewById<View>(R.id.install)!!)
        // The first download must be running before the second is tried.
        waitFor("first download") { DownloadHelper.downloading }
        tap(second.findViewById<View>(R.id.install)!!)
        waitFor("busy toast") { ShadowToast.getTextOfLatestToast() == "游戏正在下载中，请稍后" }
        val dm = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Only the first request reached the download manager.
        assertEquals(1, shadowOf(dm).requestCount)
    }

    @Test
    fun downloadOfMissingFileIsReported() {
        val detail = openGame(12, "策略帝国")
        val centre = downloadCentre(detail, platforms(detail, 1).getChildAt(0))
        tap(centreRows(centre, 1)[0].findViewById<View>(R.id.install)!!)
        waitFor("error toast") { ShadowToast.getTextOfLatestToast() == "下载异常，请联系客服" }
        val dm = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // No request was made. The one from setup was removed, so the count is 0.
        assertEquals(0, shadowOf(dm).requestCount)
    }
}
