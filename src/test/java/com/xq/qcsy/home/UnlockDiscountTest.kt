/*
 * Runs the unlock button on game rows in several lists: the featured module, a category's full
 * list, the search hot list and the personal tab's followed games. For a logged-in user, unlock()
 * waits for UnLockDiscountDialog and then for the discount or ErrorDiscountDialog. A logged-out
 * tap must open LoginActivity with no dialog. The stub server's per-user record (unlocked,
 * follows) is read or seeded around the UI steps.
 */
package com.xq.qcsy.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.xq.qcsy.MainActivity
import com.xq.qcsy.moudle.classify.dialog.ErrorDiscountDialog
import com.xq.qcsy.moudle.index.activity.MoreGameActivity
import com.xq.qcsy.moudle.login.LoginActivity
import com.xq.qcsy.moudle.public_.activity.SearchHistoryActivity
import com.xq.zkc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer

/** The unlock (降价) button on game rows: login gate, UnLockDiscountDialog, then the discount or the server's refusal. */
class UnlockDiscountTest : HomeTestBase() {

    /** The games of the home feed's featured module 今日推荐 (IndexRecommendListAdapter). */
    private fun featured(main: MainActivity) = find(row(list(main, R.id.index_list), "今日推荐")) { it is RecyclerView } as RecyclerView

    @Test
    fun unlockOnAHomeRowShowsTheDiscountAndTheServerKeepsIt() {
        logIn()
        val main = home()
        val featured = featured(main)
        val row = unlock(featured, "剑侠奇缘")
        assertEquals("1.0折", discount(row))
        // The server keeps game id 2, 剑侠奇缘, among the user's unlocked games.
        assertTrue(StubServer.user(phone).unlocked.contains(2))
    }

    @Test
    fun unlockRefusedByTheServerShowsErrorDiscountDialogWithItsText() {
        logIn()
        val main = home()
        clickText(main.findViewById(R.id.classify_list)!!, "休闲")
        val games = list(opened(MoreGameActivity::class.java), R.id.game_list)
        // The 休闲 category holds two games.
        waitFor("category games") { games.adapter!!.itemCount == 2 }
        val row = unlock(games, "消消乐园")
        val error = shown<ErrorDiscountDialog>()!!
        assertTrue(texts(error).contains("该游戏暂无折扣"))
        // After the refusal and a rebind, the row still offers the unlock icon and hides the
        // discount label.
        assertTrue(find(row) { it.id == R.id.downmoney_icon }!!.isShown)
        assertFalse(find(row) { it.id == R.id.discount_text }!!.isShown)
    }

    @Test
    fun unlockWhileLoggedOutOpensLoginInstead() {
        val main = home()
        val featured = featured(main)
        tap(find(row(featured, "剑侠奇缘")) { it.id == R.id.downmoney_icon }!!)
        assertEquals("0", startedIntent(LoginActivity::class.java).getStringExtra("data"))
        // A logged-out tap shows no dialog at all, UnLockDiscountDialog included.
        assertEquals(null, dialog())
    }

    @Test
    fun unlockOnTheSearchHotListAndTheFollowedGames() {
        logIn()
        // Seeded before launch, so the personal tab loads game 3 among the user's follows.
        StubServer.user(phone).follows.add(3)
        val main = home()
        tap(main.findViewById<View>(R.id.search_layout)!!)
        val search = opened(SearchHistoryActivity::class.java)
        // find() waits while the hot list is absent; list() would fail at once on a missing view.
        waitFor("hot list") { find(search.window.decorView) { it is RecyclerView && it.id == R.id.hot_list_ && (it.adapter?.itemCount ?: 0) > 0 } != null }
        val hot = list(search, R.id.hot_list_)
        val hotRow = unlock(hot, "剑侠奇缘")
        assertEquals("1.0折", discount(hotRow))

        // Setting selectedItemId switches the bottom bar's tab as a tap would.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.navigation_personal
        val follows = list(main, R.id.downloadlist)
        settle() // the tab reloads the user and their games first; a tap on 关注的游戏 before that ends is hidden by it
        clickText(main.window.decorView, "关注的游戏")
        waitFor("followed games") { "三国将魂" in texts(follows) }
        val followRow = unlock(follows, "三国将魂")
        assertEquals("2.5折", discount(followRow))
    }
}
