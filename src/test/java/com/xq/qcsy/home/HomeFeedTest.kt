/*
 * Checks MainActivity's home feed against the seeded data. It covers the modules, categories,
 * banner and new-game list, the ids and extras their taps pass on, and the discount tab with its
 * load-more and pull-to-refresh. It also checks that recharge and the VIP fab send a logged-out
 * user to LoginActivity, and that a logged-in user gets their own screens. startedIntent consumes
 * each recorded start in turn, so one test can check several taps in sequence. The last test swaps
 * in an empty games list on the stub server and checks that nothing is thrown on the main thread.
 */
package com.xq.qcsy.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xq.qcsy.MainActivity
import com.xq.qcsy.adapter.SearchListAdapter
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.index.activity.FirstVipActivity
import com.xq.qcsy.moudle.index.activity.MoreGameActivity
import com.xq.qcsy.moudle.index.activity.QuickRechargeActivity
import com.xq.qcsy.moudle.index.activity.TopicActivity
import com.xq.qcsy.moudle.login.LoginActivity
import com.xq.zkc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer

/** The home feed on MainActivity's first tab. */
class HomeFeedTest : HomeTestBase() {

    @Test
    fun feedShowsModulesCategoriesAndNewGamesAndOpensThem() {
        val main = home()
        val feed = texts(main)
        // containsAll checks presence only, not order.
        assertTrue(feed.containsAll(listOf("今日推荐", "精选好游", "热门推荐", "休闲时光", "剑侠奇缘", "卡牌", "劲爆新服尽在游戏盒子")))
        assertEquals("龙城霸业", main.findViewById<TextView>(R.id.search_desc)!!.text.toString())

        // Which game the banner's first laid-out page shows depends on the banner, so the name is
        // read from the page instead of fixed.
        val bannerPage = (find(main.findViewById(R.id.banner)!!) { it is RecyclerView } as RecyclerView).getChildAt(0)
        val bannerGame = texts(bannerPage).first { it in GAMES }
        tap(bannerPage)
        // Id n maps to GAMES[n - 1]; for example, id 2 must be 剑侠奇缘.
        assertEquals(bannerGame, GAMES[startedIntent(GameDetilActivity::class.java).getStringExtra("id")!!.toInt() - 1])
        val modules = main.findViewById<RecyclerView>(R.id.index_list)!!
        // The 今日推荐 row holds its own nested RecyclerView of games.
        tapRow(find(row(modules, "今日推荐")) { it is RecyclerView } as RecyclerView, "剑侠奇缘")
        assertEquals("2", startedIntent(GameDetilActivity::class.java).getStringExtra("id"))
        tap(find(row(modules, "精选好游")) { it.id == R.id.plate_img }!!)
        assertEquals("2", startedIntent(TopicActivity::class.java).getStringExtra("id"))
        clickText(main.findViewById(R.id.classify_list)!!, "卡牌")
        val more = startedIntent(MoreGameActivity::class.java)
        // 卡牌 is the second category, so it passes game_type_id 2 and its name as the title; the
        // pair checks both extras in one assert.
        assertEquals("卡牌" to "2", more.getStringExtra("title") to more.getStringExtra("game_type_id"))
        assertEquals(listOf("龙城霸业", "剑侠奇缘", "三国将魂"), names(main.findViewById(R.id.newgame)!!))
        tapRow(main.findViewById(R.id.newgame)!!, "龙城霸业")
        assertEquals("1", startedIntent(GameDetilActivity::class.java).getStringExtra("id"))
    }

    @Test
    fun discountTabListsTheDealsWithLoadMoreAndPullToRefresh() {
        logIn()
        val main = home()
        // Switches the feed to the deals list; the module rows leave the visible texts.
        tap(main.findViewById<View>(R.id.disount_img_tab)!!)
        val list = list(main, R.id.discount_list)
        waitFor("0.1折 games") { list.adapter!!.itemCount > 0 }
        assertEquals(listOf("龙城霸业", "热血沙城", "萌宠大作战", "仙剑情缘"), names(list))
        assertFalse(texts(main).contains("今日推荐"))

        val refresh = main.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!
        assertTrue(pullUp(refresh))
        waitFor("last page") { noMoreData(refresh) }
        // The second page comes back empty and sets no-more-data, so the count stays 4 + 0 = 4.
        assertEquals(4, list.adapter!!.itemCount)

        val row = unlock(list, "热血沙城")
        assertEquals("0.1折", discount(row))
        pullDown(refresh)
        // Waits on the adapter's data for 热血沙城 rather than on the row count, which the refresh
        // leaves unchanged.
        waitFor("refreshed list") { (list.adapter as SearchListAdapter).items.first { it.name == "热血沙城" }.discount_ratio == "0.1" }
        // Still 4, not 8: the refresh replaces the rows instead of appending them.
        assertEquals(4, list.adapter!!.itemCount)

        tapRow(list, "萌宠大作战")
        assertEquals("4", startedIntent(GameDetilActivity::class.java).getStringExtra("id"))
    }

    @Test
    fun rechargeAndVipFabAskForLoginFirst() {
        AppConfig.setNewUser(true) // as in a fresh process; an earlier test may have received the gift in this one
        val main = home()
        tap(main.findViewById<View>(R.id.recharge)!!)
        // The recharge button opens login with data 0 instead of QuickRechargeActivity.
        assertEquals("0", startedIntent(LoginActivity::class.java).getStringExtra("data"))
        // The fab appears only after the screen has set itself up, so the test waits before
        // tapping.
        waitFor("VIP fab") { main.findViewById<View>(R.id.fab)!!.isShown }
        tap(main.findViewById<View>(R.id.fab)!!)
        assertEquals("firstvip", startedIntent(LoginActivity::class.java).getStringExtra("firstvip"))
    }

    @Test
    fun loggedInRechargeAndFabOpenTheirScreensAndTheFabHidesOnceReceived() {
        AppConfig.setNewUser(true) // as in a fresh process
        logIn()
        val main = home()
        tap(main.findViewById<View>(R.id.recharge)!!)
        startedIntent(QuickRechargeActivity::class.java)
        waitFor("VIP fab") { main.findViewById<View>(R.id.fab)!!.isShown }
        tap(main.findViewById<View>(R.id.fab)!!)
        startedIntent(FirstVipActivity::class.java)

        // Marks the gift as received on the server; a new MainActivity reads that and must hide
        // the fab.
        StubServer.user(phone).firstVipReceived = true
        val again = home()
        waitFor("fab hidden") { !again.findViewById<View>(R.id.fab)!!.isShown }
    }

    /** A server with no games: the new-game banner of the feed shows no page and the app goes on. */
    @Test
    fun noGamesLeaveTheNewGameBannerEmpty() {
        // withNo swaps in an empty games list and puts the seeded one back afterwards, even when
        // the block fails.
        withNo("games") {
            lateinit var main: MainActivity
            // Exceptions left uncaught on the main thread during launch and loading are collected;
            // none is allowed.
            assertEquals(emptyList<Throwable>(), crashes {
                main = launch(MainActivity::class.java)
                settle(1000)
            })
            assertEquals(0, main.findViewById<com.youth.banner.Banner<*, *>>(R.id.newgame_first_list)!!.adapter!!.itemCount)
        }
    }
}
