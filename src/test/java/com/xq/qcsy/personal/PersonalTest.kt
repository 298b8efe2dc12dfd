/*
 * Exercises the personal tab of MainActivity: logged-out defaults, account figures and badge from
 * the stub, the games, followed and downloading lists, and where each entry leads. State is
 * prepared first through logIn, rechargeGame, the stub user and the Room download table; then the
 * tab is opened and polled. Lists are read with rowTexts. Entry targets are read with started,
 * which names the queued activity without showing it, so many taps can be checked from one screen.
 */
package com.xq.qcsy.personal

import android.view.View
import com.xq.qcsy.AppTestBase
import com.xq.qcsy.dao.bean.ApkInfoData
import com.xq.qcsy.dao.database.AppDatabase
import com.xq.zkc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/** The personal tab of MainActivity. */
class PersonalTest : AppTestBase() {

    /**
     * All visible texts of the shared list, flattened, so a title can be found in any row.
     */
    private fun rows(tab: com.xq.qcsy.moudle.personal.PersonalFragment) = rowTexts(tab.binding.downloadlist).flatten()

    @Test
    fun loggedOutShowsDefaultsAndGatesEntries() {
        val tab = personalTab()
        val b = tab.binding
        assertEquals("未登录", b.personalNikeName.text.toString())
        assertEquals(listOf("0.00", "0.00", "0/0"), listOf(b.moneyNum.text, b.incomeNum.text, b.score.text).map { it.toString() })
        assertEquals(View.GONE, b.tvMsgCount.visibility)
        tap(b.wallet)
        // The peek waits for the gate's start without consuming it, so started can still read it.
        waitFor("login gate") { shadowOf(tab.requireActivity()).peekNextStartedActivity() != null }
        assertEquals("LoginActivity", started(tab.requireActivity()))
    }

    @Test
    fun loggedInShowsAccountLevelAndBadge() {
        logIn()
        rechargeGame(100)
        val tab = personalTab()
        val b = tab.binding
        // The nickname and badge fill in asynchronously, so all three conditions are awaited
        // together before the figures are read.
        waitFor("account") { b.personalNikeName.text.toString() == "测试玩家" && b.tvMsgCount.visibility == View.VISIBLE && b.tvMsgCount.text.isNotEmpty() }
        assertEquals("99.00", b.moneyNum.text.toString())
        assertEquals("50.00", b.incomeNum.text.toString())
        // rechargeGame's 100 counts toward the VIP score, so the score text starts at 100 and the
        // progress bar matches it.
        assertEquals("100/500", b.score.text.toString())
        assertEquals(100, b.horiProgress.progress)
        assertEquals(tab.requireContext().getColor(R.color.color_6885AE), b.score.currentTextColor)
        assertEquals("4", b.tvMsgCount.text.toString())
    }

    /**
     * The pager gives the tab its visibility hint before it adds the tab. Here MainActivity's window
     * shows while the activity is only created, so the tabs are added without views and the replies
     * to the loads that hint started come first. They may not crash the app (an uncaught exception
     * on the main thread ends it), and the account shows once the activity is up.
     */
    @Test
    fun loadsStartedBeforeTheTabHasItsViewShowOnceItIsUp() {
        logIn()
        // Exceptions reaching the main thread's uncaught handler are collected instead of ending
        // the run. The previous handler is restored in finally, and the list must be empty at the
        // end.
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // Only create and visible run, so the fragment exists but has no view yet.
            val start = org.robolectric.Robolectric.buildActivity(com.xq.qcsy.MainActivity::class.java).create().visible()
            val tab = start.get().supportFragmentManager.fragments.filterIsInstance<com.xq.qcsy.moudle.personal.PersonalFragment>().single()
            assertEquals(null, tab.view)
            // Waits one second of wall time so replies to the loads started by the hint arrive
            // while the view is still null.
            val until = System.currentTimeMillis() + 1000
            waitFor("replies before the tab has its view") { System.currentTimeMillis() > until }
            // Completes the lifecycle; the account must then show.
            start.start().postCreate(null).resume()
            waitFor("account") { tab.binding.personalNikeName.text.toString() == "测试玩家" }
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        assertEquals(listOf<Throwable>(), crashes)
    }

    /** Lets the tab's own loads (on resume and on becoming visible) finish before a list tab is tapped. */
    private fun settle(tab: com.xq.qcsy.moudle.personal.PersonalFragment) {
        // The badge appearing marks the dashboard load. The extra half second lets other pending
        // replies land before a list tab is tapped.
        waitFor("dashboard") { tab.binding.tvMsgCount.visibility == View.VISIBLE }
        val until = System.currentTimeMillis() + 500
        waitFor("idle") { System.currentTimeMillis() > until }
    }

    /**
     * The first row of the shared list; each test here expects a single item.
     */
    private fun row(tab: com.xq.qcsy.moudle.personal.PersonalFragment, id: Int): View =
        tab.binding.downloadlist.getChildAt(0).findViewById<View>(id)!!

    @Test
    fun myGamesTabOpensRechargesAndDeletesAGame() {
        logIn()
        rechargeGame()
        val tab = personalTab()
        val main = tab.requireActivity()
        waitFor("my games") { rows(tab).contains("龙城霸业") }
        // The title, recharge and delete views of the same row are tapped in turn. Delete must
        // empty both the list and the stub's game list.
        tap(row(tab, R.id.title))
        assertEquals("GameDetilActivity", started(main))
        tap(row(tab, R.id.recharge))
        assertEquals("QuickRechargeActivity", started(main))
        tap(row(tab, R.id.delete))
        waitFor("empty list") { tab.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(0, api("api/user/games")["data"].asJsonArray.size())
    }

    @Test
    fun followedAndDownloadingTabs() {
        logIn()
        // The stub user follows game 2, whose title the followed tab must list.
        StubServer.user(PHONE).follows.add(2)
        val db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())
        // Room's clearAllTables refuses to run on the main thread, so it runs on a separate thread
        // that is joined before the test continues.
        kotlin.concurrent.thread { db.clearAllTables() }.join()
        val dao = db.apkInfoDao()
        val apk = File(RuntimeEnvironment.getApplication().cacheDir, "pg104.apk").apply { writeText("apk") }
        // A download record for game 104 points at a real cache file, so the test can check that
        // deleting the record removes the file too.
        dao.insertApkInfo(ApkInfoData(104, "file://" + apk.path, true, true)).subscribeOn(Schedulers.io()).blockingGet()
        val tab = personalTab()
        val main = tab.requireActivity()
        settle(tab)
        tap(tab.binding.followGame)
        waitFor("followed games") { rows(tab).contains("剑侠奇缘") }
        tap(tab.binding.downloadlist.getChildAt(0))
        assertEquals("GameDetilActivity", started(main))
        tap(tab.binding.downloading)
        waitFor("downloading") { rows(tab).contains("三国将魂") }
        tap(row(tab, R.id.delete))
        waitFor("record deleted") { dao.queryAllData().subscribeOn(Schedulers.io()).blockingGet().isEmpty() }
        // Deleting from the downloading tab removes both the Room record and the apk file.
        assertFalse(apk.exists())
    }

    /** No recharged games (已下载 is empty), one download record: 下载中 shows it in place of 暂无数据. */
    @Test
    fun downloadingTabShowsRecordsWhenMyGamesIsEmpty() {
        logIn()
        val db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())
        kotlin.concurrent.thread { db.clearAllTables() }.join()
        val apk = File(RuntimeEnvironment.getApplication().cacheDir, "pg104.apk").apply { writeText("apk") }
        db.apkInfoDao().insertApkInfo(ApkInfoData(104, "file://" + apk.path, true, true)).subscribeOn(Schedulers.io()).blockingGet()
        val tab = personalTab()
        settle(tab)
        // With no recharged games, the default list shows the empty view; switching to the
        // downloading tab must hide it.
        assertEquals(View.VISIBLE, tab.binding.emptyView.visibility)
        tap(tab.binding.downloading)
        waitFor("downloading") { rows(tab).contains("三国将魂") }
        assertEquals(View.GONE, tab.binding.emptyView.visibility)
    }

    @Test
    fun eachEntryStartsItsScreen() {
        logIn()
        val tab = personalTab()
        val b = tab.binding
        val main = tab.requireActivity()
        waitFor("nickname") { b.personalNikeName.text.isNotEmpty() }
        // Pairs each entry view with the simple class name its tap should start. Each start is
        // consumed by started before the next tap.
        val entries = listOf(
            b.titleImg to "ProFileActivity", b.personalNikeName to "ProFileActivity", b.vipLayout to "VipDetilActivity",
            b.wallet to "WalletActivity", b.income to "MyIncomeActivity", b.settings to "SettingActivity",
            b.rechargeRecord to "RechargeRecordActivity", b.couponList to "CouponListActivity",
            b.systemNews to "SystemNewsActivity", b.aboutOur to "AboutUsActivity", b.inviteImg to "ShareActivity",
        )
        for ((view, screen) in entries) {
            tap(view)
            assertEquals(screen, started(main))
        }
        tap(b.customer)
        // The customer entry only has to start some activity.
        assertTrue(started(main) != null)
    }

    @Test
    fun expiredSessionShowsTheServerMessage() {
        // The stub rejects an unknown token on the dashboard load, and its message must appear as
        // a toast.
        prefs().edit().putString("token", "expired").putString("userid", "1").commit()
        personalTab()
        waitToast("请先登录")
    }

    @Test
    fun oemBuildHidesInviteBanner() {
        // With is_oem set to 1 before the tab is created, the invite banner is hidden.
        prefs().edit().putInt("is_oem", 1).commit()
        val tab = personalTab()
        assertEquals(View.GONE, tab.binding.inviteImg.visibility)
    }
}
