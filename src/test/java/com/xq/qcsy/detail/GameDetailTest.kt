/*
 * Covers GameDetilActivity against the stub server. Each test opens a game with openGame, drives
 * its buttons with click or tap, and then checks the visible texts, the intent the screen started,
 * or the StubServer user record. Tests that call guideSeen skip the first-view guide dialog; the
 * first test leaves it unmarked so it can dismiss the guide itself. Tests that check server-side
 * effects log in before opening the screen.
 */
package com.xq.qcsy.detail

import android.os.Looper
import android.view.View
import android.view.WindowManager
import com.qk.plugin.customservice.view.ChatActivity
import com.xq.qcsy.MainActivity
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.classify.dialog.ErrorDiscountDialog
import com.xq.qcsy.moudle.classify.dialog.UnLockDiscountDialog
import com.xq.qcsy.moudle.login.LoginActivity
import com.xq.zkc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.time.Duration

/** The game detail screen. */
class GameDetailTest : DetailTestBase() {

    @Test
    fun detailShowsGameCouponsActivitiesVipAndFollows() {
        login()
        // Without guideSeen, the guide dialog is on top as soon as the detail opens.
        val detail = openGame(1, "龙城霸业")
        // first view: the guide overlay; a tap dismisses it for good
        val guide = dialog()!!.window!!.decorView
        tap(guide.findViewById<View>(R.id.main)!!)
        assertTrue(dialog() == null)
        // This is the same key and value that guideSeen writes, so later opens skip the guide.
        assertEquals("1", app.util.SpUtil.getSharedString("isFirstLookGame"))
        // Masking with FLAG_SECURE shows the detail window is marked secure.
        assertTrue(detail.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        // coupon strip and activity tab
        waitFor("coupon strip") { detail.binding.youhuiquanList.adapter?.itemCount == 3 }
        click(detail, R.id.activity)
        waitFor("activities") { texts(detail).containsAll(listOf("开服七天乐", "累充返利")) }
        // VIP prices
        click(detail, R.id.vip)
        waitFor("VIP prices") { texts(detail).containsAll(listOf("VIP3", "98")) }
        // guess-you-like batch leads to another game's detail
        click(detail, R.id.qiehuan)
        waitFor("guess-you-like") { detail.binding.loveGameList.childCount > 0 }
        // Tapping a row only records the start, which the next line consumes.
        tap(detail.binding.loveGameList.getChildAt(0))
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(GameDetilActivity::class.java.name, next.component!!.className)
        // follow, then unfollow
        click(detail, R.id.guanzhu)
        waitFor("follow") { ShadowToast.getTextOfLatestToast() == "关注成功" }
        assertTrue(StubServer.user(phone)!!.follows.contains(1))
        // A second tap on the same button reverses the follow, seen only through the server
        // record.
        click(detail, R.id.guanzhu)
        waitFor("unfollow") { !StubServer.user(phone)!!.follows.contains(1) }
    }

    /** 解锁折扣 on a locked game: logged out it opens the login gate; logged in the server unlocks it, with no refusal. */
    @Test
    fun unlockDiscountFromTheDetail() {
        guideSeen()
        click(openGame(2, "剑侠奇缘"), R.id.un_lock_discount)
        // Logged out, the unlock button sends the user to LoginActivity with "data" set to "0"
        // instead of calling the server.
        assertEquals("0", startedIntent(LoginActivity::class.java).getStringExtra("data"))
        login()
        // A fresh detail is opened because the first one was set up while logged out.
        click(openGame(2, "剑侠奇缘"), R.id.un_lock_discount)
        waitFor("unlock spinner") { shownAll<UnLockDiscountDialog>().isNotEmpty() }
        assertTrue(StubServer.user(phone)!!.unlocked.contains(2))
        // Advancing the looper 1300 ms gives any delayed refusal dialog time to appear before its
        // absence is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        assertEquals(null, shown<ErrorDiscountDialog>())
    }

    @Test
    fun backFromSplashRouteOpensMain() {
        guideSeen()
        // With "type" set to "splash", back starts MainActivity and finishes the detail.
        val detail = openGame(1, "龙城霸业", "type" to "splash")
        click(detail, R.id.back)
        assertEquals(MainActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun activityListExpandsCollapsesAndJumpsToSupport() {
        guideSeen()
        val detail = openGame(2, "剑侠奇缘")
        click(detail, R.id.activity)
        val list = detail.binding.gameActivity.activityList
        // Game 2 has five activities: the collapsed list holds four plus the 展示更多 toggle, and
        // expanding shows all five.
        waitFor("four activities") { list.adapter?.itemCount == 4 && texts(detail).contains("展示更多") }
        clickText(detail.window.decorView, "展示更多")
        waitFor("all activities") { list.adapter?.itemCount == 5 && texts(detail).contains("收起") }
        clickText(detail.window.decorView, "收起")
        waitFor("collapsed") { list.adapter?.itemCount == 4 && texts(detail).contains("展示更多") }
        // game 2's activities send the user to customer service
        tap(list.getChildAt(0))
        assertEquals(ChatActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }
}
