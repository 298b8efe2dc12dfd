package com.xq.qcsy.search

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.xq.qcsy.AppTestBase
import com.xq.qcsy.MainActivity
import com.xq.qcsy.moudle.classify.ClassifyFragment
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.zkc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The category tab of MainActivity, on a phone-sized screen: rows are read as the lists scroll. */
class ClassifyTest : AppTestBase() {

    /** Stores a session the way LoginActivity does. */
    private fun logIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.prefsName(), Context.MODE_PRIVATE).edit()
            .putString("token", StubServer.login("13800000000"))
            .putString("userid", StubServer.userId("13800000000").toString()).commit()
    }

    /**
     * The game name of every row, as a user scrolling down the list reads them: each row is scrolled
     * into view in turn; the list then goes back to its top.
     */
    private fun names(list: RecyclerView): List<String> {
        val seen = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { i ->
            rowShown(list, i)?.let { it.findViewById<android.widget.TextView>(R.id.game_name)!!.text.toString() }
        }
        rowShown(list, 0)
        return seen
    }

    private fun marked(types: RecyclerView, i: Int) = rowAt(types, i).findViewById<View>(R.id.img)!!.isShown

    /** The bottom bar's 分类 tab: the tab's view, its category list and its game list. */
    private fun openTab(main: MainActivity): Triple<View, RecyclerView, RecyclerView> {
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        tap((nav.getChildAt(0) as BottomNavigationMenuView).getChildAt(1))
        val tab = main.supportFragmentManager.fragments.first { it is ClassifyFragment }.requireView()
        return Triple(tab, tab.findViewById(R.id.clasify_text_list)!!, tab.findViewById(R.id.classify_list)!!)
    }

    @Test
    fun browsesCategoriesOpensGamesAndUnlocks() {
        logIn()
        val main = launch(MainActivity::class.java)
        val (tab, types, games) = openTab(main)

        // The first category is selected and its games load, most popular first, under the default search hint.
        waitFor("games of 角色扮演") { names(games) == listOf("龙城霸业", "剑侠奇缘", "王者征途", "仙剑情缘") }
        assertEquals(listOf("角色扮演", "卡牌", "传奇", "仙侠", "策略", "休闲", "经典"),
            (0 until types.adapter!!.itemCount).flatMap { texts(rowAt(types, it)) })
        assertTrue(marked(types, 0) && !marked(types, 1))
        assertEquals("龙城霸业", tab.findViewById<android.widget.TextView>(R.id.search_desc)!!.text.toString())

        tap(rowAt(types, 1))
        waitFor("games of 卡牌") { names(games) == listOf("三国将魂", "卡牌物语", "萌宠大作战") }
        assertTrue(!marked(types, 0) && marked(types, 1))

        // The unlock button of a locked game shows the discount the server grants, also once the row is bound again.
        tap(find(rowAt(games, 0)) { it.id == R.id.downmoney_icon }!!)
        waitFor("discount of 三国将魂") { texts(rowAt(games, 0)).contains("2.5折") }
        games.adapter!!.notifyItemChanged(0)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertTrue(texts(rowAt(games, 0)).contains("2.5折"))

        tap(rowAt(games, 0))
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(GameDetilActivity::class.java.name, detail.component!!.className)
        assertEquals("3", detail.getStringExtra("id"))
    }

    /** A category of 12 games: one tap shows page 1 once (10 rows), pulling up adds page 2. */
    @Test
    fun bigCategoryLoadsPageOneOnceThenPageTwo() {
        val main = launch(MainActivity::class.java)
        val (tab, types, games) = openTab(main)
        waitFor("games of 角色扮演") { names(games).size == 4 }
        assertEquals(listOf("经典"), texts(rowAt(types, 6)))
        tap(rowAt(types, 6))
        val byHot = listOf("龙城霸业", "剑侠奇缘", "热血沙城", "三国将魂", "王者征途", "霸道传奇", "卡牌物语", "萌宠大作战",
            "仙剑情缘", "问道长生", "策略帝国", "消消乐园")
        waitFor("page 1 of 经典") { names(games).firstOrNull() == "龙城霸业" && games.adapter!!.itemCount >= 10 }
        val until = System.currentTimeMillis() + 1000
        waitFor("late replies") { System.currentTimeMillis() > until }
        assertEquals(byHot.take(10), names(games))
        val refresh = tab.findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.smart_refresh)!!
        val more = com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener")
            .apply { isAccessible = true }.get(refresh) as com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
        org.junit.Assert.assertFalse("no more data after page 1", com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java
            .getDeclaredField("mFooterNoMoreData").apply { isAccessible = true }.getBoolean(refresh))
        more.onLoadMore(refresh)
        waitFor("page 2 of 经典") { games.adapter!!.itemCount == 12 }
        assertEquals(byHot, names(games))
    }

    /** A server with no categories: the tab stays empty and the app goes on. */
    @Test
    fun noCategoriesLeaveTheTabEmpty() {
        withNo("types") {
            lateinit var tab: Triple<View, RecyclerView, RecyclerView>
            assertEquals(emptyList<Throwable>(), crashes {
                tab = openTab(launch(MainActivity::class.java))
                val until = System.currentTimeMillis() + 1000
                waitFor("the reply") { System.currentTimeMillis() > until }
            })
            assertEquals(0, tab.second.adapter?.itemCount ?: 0)
            assertEquals(0, tab.third.adapter!!.itemCount)
        }
    }
}
