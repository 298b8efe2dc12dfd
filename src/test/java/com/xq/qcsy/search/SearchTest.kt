/*
 * Drives search through the real screens: the home tab's search entry opens SearchHistoryActivity,
 * whose box starts SearchListActivity, and the results list leads to GameDetilActivity or to the
 * request-game dialog, whose submission StubServer records. Results are read by scrolling each row
 * into view, so counts include only rows that were actually laid out. History lives in two places:
 * the static ConfigUtils.search_history_list and the "list" preference. Resetting the static list
 * mimics a new process, and the saved preference is what MainActivity reads back. search() only
 * works on an activity returned by openHistoryFromHome().
 */
package com.xq.qcsy.search

import android.app.Activity
import android.content.Context
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.config.ConfigUtils
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.xq.qcsy.AppTestBase
import com.xq.qcsy.MainActivity
import com.xq.qcsy.moudle.classify.ClassifyFragment
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.index.IndexFragment
import com.xq.qcsy.moudle.public_.activity.SearchHistoryActivity
import com.xq.qcsy.moudle.public_.activity.SearchListActivity
import com.xq.zkc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Search and request a missing game, on a phone-sized screen: rows are read as the list scrolls. */
class SearchTest : AppTestBase() {

    /**
     * Fetched again on each access, from the same file name the app takes from
     * AppConfig.prefsName(), so reads see whatever the app last committed.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.prefsName(), Context.MODE_PRIVATE)

    /** The history lives in memory for the process; each test starts as a fresh process would. */
    @Before
    fun freshProcess() {
        // A static survives between tests in one JVM, so without this reset one test's keywords
        // would appear in the next test's history.
        ConfigUtils.search_history_list = ArrayList()
    }

    /**
     * Uses the seeded phone number, so the userId of a stored request can be compared against
     * StubServer.userId for the same number.
     */
    private fun logIn() {
        prefs.edit().putString("token", StubServer.login("13800000000"))
            .putString("userid", StubServer.userId("13800000000").toString()).commit()
    }

    /**
     * [read] of each row of [list] as a user scrolling down it sees them: every row is scrolled into
     * view in turn and read once laid out; the list then goes back to its top.
     */
    private fun <T> scrolled(list: RecyclerView, read: (android.view.View) -> T?): List<T> {
        // mapNotNull drops rows that rowShown cannot produce or that [read] maps to null, so the
        // result can be shorter than itemCount. For example, 12 games plus the request footer make
        // 13 items but only 12 names.
        val seen = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { rowShown(list, it)?.let(read) }
        // Scrolling back to row 0 leaves list.getChildAt(0) as the first game, which later taps
        // rely on.
        rowShown(list, 0)
        return seen
    }

    /**
     * The lookup is null-safe, so rows without a game_name view, such as the footer, drop out
     * instead of failing.
     */
    private fun names(list: RecyclerView) = scrolled(list) {
        it.findViewById<android.widget.TextView>(R.id.game_name)?.text?.toString()
    }

    /** The words of every row of [list], each row scrolled into view. */
    private fun allTexts(list: RecyclerView) = scrolled(list) { texts(it) }.flatten()

    /** The user pulls the list up for more: SmartRefreshLayout runs the screen's load-more listener. */
    private fun pullUp(layout: SmartRefreshLayout) {
        // Reads a private field of SmartRefreshLayout by name; if the library renames it, this
        // throws NoSuchFieldException.
        val f = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener").apply { isAccessible = true }
        (f.get(layout) as OnLoadMoreListener).onLoadMore(layout)
    }

    /** Home tab → search entry → SearchHistoryActivity. */
    private fun openHistoryFromHome(): Activity {
        val main = launch(MainActivity::class.java)
        val home = main.supportFragmentManager.fragments.first { it is IndexFragment }.requireView()
        tap(home.findViewById<android.view.View>(R.id.search_layout)!!)
        // next(main) is the activity the tap started; the assertion catches a tap that opened some
        // other screen.
        return next(main).also { assertTrue(it is SearchHistoryActivity) }
    }

    /** Types [keyword] into the search box of SearchHistoryActivity and taps 搜索. */
    private fun search(history: Activity, keyword: String): SearchListActivity {
        history.findViewById<EditText>(R.id.ed_game_text)!!.setText(keyword)
        clickText(history.window.decorView, "搜索")
        // The cast fails with ClassCastException if 搜索 started anything other than the results
        // screen.
        return next(history) as SearchListActivity
    }

    @Test
    fun searchShowsResultsOpensDetailAndKeepsHistory() {
        val history = openHistoryFromHome()
        // The hot list loads asynchronously, so the test waits for a known game name to appear.
        waitFor("hot list") { texts(history).contains("龙城霸业") }
        var hot: android.view.View = find(history.window.decorView) { it is android.widget.TextView && it.text == "龙城霸业" }!!
        // Climbs from the TextView to the item view that is a direct child of the RecyclerView, so
        // the tap reaches the row's click handling.
        while (hot.parent !is RecyclerView) hot = hot.parent as android.view.View
        tap(hot)
        // The first hot game is expected to have id "1".
        assertEquals("1", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("id"))

        // The keyword is one character that occurs in both expected names, so exactly those two
        // games match.
        val results = search(history, "剑")
        val list = results.findViewById<RecyclerView>(R.id.search_list)!!
        waitFor("results") { names(list) == listOf("剑侠奇缘", "仙剑情缘") }
        // With only two results, the footer is already on screen, so the unscrolled texts(list)
        // can find it.
        assertTrue(texts(list).contains("没有找到想玩的游戏？点击求游戏"))
        tap(list.getChildAt(0))
        val detail = shadowOf(results).nextStartedActivity
        assertEquals(GameDetilActivity::class.java.name, detail.component!!.className)
        assertEquals("2", detail.getStringExtra("id"))
        // The detail screen is expected to receive a search_id other than "0" when it is opened
        // from a search.
        assertNotEquals("0", detail.getStringExtra("search_id"))

        // A new keyword from the results screen's own box (IME action "search").
        val box = results.findViewById<EditText>(R.id.tv_keyword)!!
        box.setText("龙")
        // Fires the editor's IME search action directly; the same RecyclerView is then expected to
        // show only the new result.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("new results") { names(list) == listOf("龙城霸业") }

        // A new process: MainActivity reads the saved history back, and the category tab's search shows it.
        ConfigUtils.search_history_list = ArrayList()
        val main = launch(MainActivity::class.java)
        tap((main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.getChildAt(0) as BottomNavigationMenuView)
            .getChildAt(1))
        val tab = main.supportFragmentManager.fragments.first { it is ClassifyFragment }.requireView()
        tap(tab.findViewById<android.view.View>(R.id.search)!!)
        val again = next(main)
        // History is listed oldest first: the keyword from the history screen, then the one from
        // the results box.
        assertEquals(listOf("剑", "龙"), texts(again.findViewById(R.id.search_history)))

        tap(again.findViewById<android.view.View>(R.id.delete_history)!!)
        assertEquals(emptyList<String>(), texts(again.findViewById(R.id.search_history)))
        // Clearing the history also writes an empty JSON array to the "list" preference, so it
        // stays empty after a restart.
        assertEquals("[]", prefs.getString("list", null))
    }

    @Test
    fun resultsPageUntilTheRequestFooter() {
        // An empty keyword matches every game: 12 in all, served in pages of 10.
        val results = search(openHistoryFromHome(), "")
        val list = results.findViewById<RecyclerView>(R.id.search_list)!!
        waitFor("first page") { names(list).size == 10 }
        // The footer is absent while another page may still come.
        assertTrue(!allTexts(list).contains("没有找到想玩的游戏？点击求游戏"))
        pullUp(results.findViewById(R.id.smart_layout)!!)
        waitFor("second page") { names(list).size == 12 }
        // The footer appears once the second page brings the list to all 12 games.
        assertTrue(allTexts(list).contains("没有找到想玩的游戏？点击求游戏"))
    }

    @Test
    fun requestsAMissingGameFromTheEmptyResult() {
        logIn()
        val results = search(openHistoryFromHome(), "星际")
        // A keyword with no match shows empty_view instead of rows.
        waitFor("empty result") { results.findViewById<android.view.View>(R.id.empty_view)!!.isShown }
        clickText(results.window.decorView, "求游戏")
        waitFor("request dialog") { dialog() != null }
        val form = dialog()!!.window!!.decorView
        // The request form is prefilled with the search keyword.
        assertEquals("星际", form.findViewById<EditText>(R.id.ed_name)!!.text.toString())
        form.findViewById<EditText>(R.id.ed_platform)!!.setText("官服")
        clickText(form, "提交")
        // Waits both for the stored request and for the dialog to close, since the toast is
        // checked afterwards.
        waitFor("request stored") { StubServer.requestedGames().isNotEmpty() && dialog() == null }
        val stored = StubServer.requestedGames().single()
        assertEquals(listOf("星际", "官服", StubServer.userId("13800000000")), listOf(stored.gameName, stored.platformName, stored.userId))
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun requestWithoutANameIsRefused() {
        logIn()
        val results = search(openHistoryFromHome(), "剑")
        val list = results.findViewById<RecyclerView>(R.id.search_list)!!
        waitFor("footer") { texts(list).contains("没有找到想玩的游戏？点击求游戏") }
        // Two results plus the footer fit on screen, so the last attached child is the footer row.
        tap(list.getChildAt(list.childCount - 1))
        waitFor("request dialog") { dialog() != null }
        val form = dialog()!!.window!!.decorView
        form.findViewById<EditText>(R.id.ed_name)!!.setText("")
        clickText(form, "提交")
        assertEquals("请输入游戏名称", ShadowToast.getTextOfLatestToast())
        // A refused form stays open and sends nothing to the server.
        assertTrue(dialog() != null && StubServer.requestedGames().isEmpty())
    }
}
