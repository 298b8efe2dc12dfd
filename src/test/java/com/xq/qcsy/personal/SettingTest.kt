/*
 * Robolectric tests for the settings and about-us screens, run against the stub server. Each test
 * opens a screen from a tab, acts on views by resource id, and checks texts, toasts, dialogs,
 * started activities or files. The update tests set the installed versionCode in the shadow
 * package manager relative to the code the server's version endpoint returns, which sends the app
 * down either the up-to-date branch or the update branch. Download progress and completion are
 * driven by editing the shadow DownloadManager's request fields, then advancing the main looper by
 * a second so that scheduled main-thread work runs.
 */
package com.xq.qcsy.personal

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import app.util.DownloadHelper
import com.xq.qcsy.AppTestBase
import com.xq.zkc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowEnvironment
import stubserver.StubServer
import java.io.File
import java.time.Duration

/** Settings (version check, cache), self-update, about us. */
class SettingTest : AppTestBase() {

    /**
     * Both are getters, not stored vals, so each access reads the current Robolectric application
     * and its DownloadManager.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val dm get() = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    @Before
    fun device() {
        // A mounted state is set so the external cache dir is available; cacheSizeAddsBothCaches
        // writes a file into it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // The flag is static, so it is reset before every test to keep one test's download state
        // from carrying into the next.
        DownloadHelper.downloading = false
        // the shadow numbers downloads from 0, an id DownloadHelper reads as none
        dm.remove(dm.enqueue(DownloadManager.Request(android.net.Uri.parse("http://127.0.0.1/earlier.apk"))))
    }

    /** The release the server offers (code, version name). */
    private fun latest() = api("api/app/version")["data"].asJsonObject.let { it["code"].asInt to it["version"].asString }

    /**
     * Sets the versionCode of the app's own package info in the shadow package manager, so code
     * reading the installed version sees the given code.
     */
    private fun installedVersion(code: Int) {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = code
    }

    @Test
    fun settingsShowVersionAndClearTheCache() {
        val junk = File(app.cacheDir, "junk.bin").apply { writeBytes(ByteArray(1024 * 1024)) }
        val setting = openFromTab { it.settings }
        // The version name shown is the installed package's "1.0".
        assertEquals("1.0", setting.text(R.id.versionname))
        // 1,048,576 bytes show as "1.00M": the byte count divided by 1024 × 1024, with two
        // decimals.
        assertEquals("1.00M", setting.text(R.id.cache_text))
        // Tapping the cache row deletes the cache files and redraws the label as "0.00M".
        tap(setting.v(R.id.cache))
        assertFalse(junk.exists())
        assertEquals("0.00M", setting.text(R.id.cache_text))
    }

    /** 1 MB in the app's cache and 0.5 MB in its external cache (storage mounted) show as one total. */
    @Test
    fun cacheSizeAddsBothCaches() {
        File(app.cacheDir, "one-mb.bin").writeBytes(ByteArray(1024 * 1024))
        File(app.externalCacheDir, "half-mb.bin").writeBytes(ByteArray(512 * 1024))
        val setting = openFromTab { it.settings }
        // 1,048,576 + 524,288 = 1,572,864 bytes; divided by 1,048,576 that is 1.5, shown as
        // "1.50M".
        assertEquals("1.50M", setting.text(R.id.cache_text))
    }

    /** The installed version is the latest release itself. */
    @Test
    fun upToDateVersionSaysSo() {
        // Using the server's own code means the check ends in the toast, and no dialog opens.
        installedVersion(latest().first)
        val setting = openFromTab { it.settings }
        tap(setting.v(R.id.edition))
        waitToast("已经是最新版本了")
        assertEquals(null, dialog())
    }

    @Test
    fun updateDownloadsAndInstallsTheApk() {
        val release = latest()
        // One below the release code makes the app offer the update.
        installedVersion(release.first - 1)
        val setting = openFromTab { it.settings }
        tap(setting.v(R.id.edition))
        // The update dialog is recognised by the release's version name appearing among its texts.
        waitFor("update dialog") { dialog()?.window?.decorView?.let { texts(it).contains(release.second) } == true }
        val popup = dialog()!!.window!!.decorView
        // For a non-forced update the cancel view (id concel) is visible;
        // forcedUpdateCannotBeCancelled expects it hidden.
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.concel)!!.visibility)
        tap(popup.findViewById<View>(R.id.confirm)!!)
        // Confirming must enqueue exactly one request.
        waitFor("download queued") { shadowOf(dm).requestCount == 1 }
        // The download enqueued in @Before was removed, so the first row of the query is the
        // update's download.
        val id = dm.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndex(DownloadManager.COLUMN_ID)) }
        val request = Shadow.extract<ShadowDownloadManager.ShadowRequest>(shadowOf(dm).getRequest(id))
        assertTrue(request.uri.toString().endsWith("static/apk/app.apk"))
        // 50 of 200 bytes is 25%, which the progress bar must show once a second of looper time
        // has run.
        request.status = DownloadManager.STATUS_RUNNING
        request.totalSize = 200
        request.bytesSoFar = 50
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(25, popup.findViewById<ProgressBar>(R.id.hori_progress)!!.progress)
        // The request's destination gets a real file, so a file exists there when success is
        // reported.
        val apk = File(request.destination.path!!)
        apk.parentFile!!.mkdirs()
        apk.writeText("apk")
        request.status = DownloadManager.STATUS_SUCCESSFUL
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A completed download starts an ACTION_VIEW intent from the settings activity.
        val install = shadowOf(setting).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // After success the dialog carries the "安装" label.
        assertEquals("安装", texts(popup).last { it == "安装" })
    }

    /** A failed update download leaves no download running, so the update can be started again. */
    @Test
    fun failedUpdateDownloadCanBeStartedAgain() {
        val release = latest()
        installedVersion(release.first - 1)
        val setting = openFromTab { it.settings }
        // Two rounds are run. requestCount can only reach 2 if the first failure left the app able
        // to enqueue again, so the second wait is the real check.
        for (attempt in 1..2) {
            tap(setting.v(R.id.edition))
            waitFor("update dialog") { dialog()?.window?.decorView?.let { texts(it).contains(release.second) } == true }
            tap(dialog()!!.window!!.decorView.findViewById(R.id.confirm)!!)
            waitFor("download $attempt queued") { shadowOf(dm).requestCount == attempt }
            // With two requests in round 2, the id of the last row returned is used as this
            // round's download.
            val id = dm.query(DownloadManager.Query()).use { var last = 0L; while (it.moveToNext()) last = it.getLong(it.getColumnIndex(DownloadManager.COLUMN_ID)); last }
            Shadow.extract<ShadowDownloadManager.ShadowRequest>(shadowOf(dm).getRequest(id)).status = DownloadManager.STATUS_FAILED
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The dialog is dismissed so the next round's wait finds the dialog opened by its own
            // tap.
            dialog()!!.dismiss()
        }
    }

    @Test
    fun forcedUpdateCannotBeCancelled() {
        // The stub server's data is shared and mutable. force_update is set to 1 here and put back
        // in finally, so later tests see the earlier value.
        val release = StubServer.data().getAsJsonObject("version")
        val was = release["force_update"]
        release.addProperty("force_update", 1)
        try {
            installedVersion(latest().first - 1)
            val setting = openFromTab { it.settings }
            tap(setting.v(R.id.edition))
            // The hidden cancel view marks the forced-update dialog as shown.
            waitFor("update details") { dialog()?.window?.decorView?.findViewById<View>(R.id.concel)?.visibility == View.GONE }
            val popup = dialog()!!
            // A full back press is sent, down then up; the dialog must still be showing
            // afterwards.
            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { popup.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            assertTrue("Back leaves a forced update open", popup.isShowing)
        } finally {
            release.add("force_update", was)
        }
    }

    @Test
    fun aboutUsHidesTheOfficialSiteForOem() {
        val about = openFromTab { it.aboutOur }
        // By default the official-site text is visible, and the user-agreement row opens
        // XieyiActivity.
        assertEquals(View.VISIBLE, about.v<View>(R.id.guanwangtext).visibility)
        tap(about.v(R.id.yonghu))
        assertEquals("XieyiActivity", started(about))
        // commit() writes the flag synchronously. A fresh AboutUsActivity is launched so the check
        // reflects the value present when the screen is created.
        prefs().edit().putInt("is_oem", 1).commit()
        val oem = launch(com.xq.qcsy.moudle.personal.activity.AboutUsActivity::class.java)
        assertEquals(View.GONE, oem.v<View>(R.id.guanwangtext).visibility)
    }
}
