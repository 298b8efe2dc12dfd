/*
 * Drives the screens that the home tab opens (a module's or a category's full list, a topic,
 * new-game launches, newest servers, the ranking) against the seeded stub server. Each test logs
 * in first when it needs a logged-in user, since logIn must store the session before home()
 * launches MainActivity. It then reaches the screen by a tap, and opened() or launch() brings it
 * up. The tests check the rows in order, page through SmartRefreshLayout's load-more listener, and
 * run the row unlock. Each test ends by reading the id extra that startedIntent consumes from the
 * recorded GameDetilActivity start.
 */
package com.xq.qcsy.home

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.xq.qcsy.MainActivity
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.index.activity.MoreGameActivity
import com.xq.qcsy.moudle.index.activity.NewGameFirstActivity
import com.xq.qcsy.moudle.index.activity.OpenServiceActivity
import com.xq.qcsy.moudle.index.activity.RankListActivity
import com.xq.qcsy.moudle.index.activity.TopicActivity
import com.xq.zkc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The list screens the home tab opens; each row's unlock button is tried on the way. */
class GameListsTest : HomeTestBase() {

    /**
     * Taps the entry icon with [id] inside the recommend block; the !! fails the test when no view
     * under it carries that id.
     */
    private fun entry(main: MainActivity, id: Int) = tap(find(main.findViewById(R.id.recommend)!!) { it.id == id }!!)

    @Test
    fun moreGamesOfAModulePagesUntilItsCount() {
        logIn()
        val main = home()
        // The more button of the 热门推荐 module row; row() scrolls index_list until that row is laid
        // out.
        tap(find(row(list(main, R.id.index_list), "热门推荐")) { it.id == R.id.tuijina_more }!!)
        val more = opened(MoreGameActivity::class.java)
        assertEquals("热门推荐", title(more))
        val games = list(more, R.id.game_list)
        // The first page holds 10 rows; the load-more reply adds the last 2, so the count goes 10
        // → 12.
        waitFor("first page") { games.adapter!!.itemCount == 10 }
        val refresh = more.findViewById<SmartRefreshLayout>(R.id.smart_refresh)!!
        assertTrue(pullUp(refresh))
        waitFor("second page") { games.adapter!!.itemCount == 12 }
        // Once 12 of 12 are in, the screen has set the no-more-data flag, so pullUp no longer
        // calls the listener.
        assertFalse("12 of 12 loaded", pullUp(refresh))
        assertEquals(listOf("王者征途", "仙剑情缘", "霸道传奇", "策略帝国", "龙城霸业", "剑侠奇缘", "三国将魂", "萌宠大作战", "热血沙城", "问道长生", "卡牌物语", "消消乐园"), names(games))

        // The same game shows the same discount wherever it is unlocked; 三国将魂 gives 2.5折 in the
        // other lists too.
        val row = unlock(games, "三国将魂")
        assertEquals("2.5折", discount(row))
        tapRow(games, "消消乐园")
        // 消消乐园 is GAMES[8], so the detail screen gets id 8 + 1 = 9.
        assertEquals("9", startedIntent(GameDetilActivity::class.java).getStringExtra("id"))
    }

    @Test
    fun moreGamesOfACategory() {
        // No login here: the category list loads for a logged-out user as well.
        val main = home()
        clickText(main.findViewById(R.id.classify_list)!!, "卡牌")
        val more = opened(MoreGameActivity::class.java)
        val games = list(more, R.id.game_list)
        waitFor("category games") { games.adapter!!.itemCount > 0 }
        assertEquals(listOf("三国将魂", "卡牌物语", "萌宠大作战"), names(games))
        // Three games fit on one page, so the screen sets no-more-data with its first reply and a
        // pull up does nothing.
        assertFalse(pullUp(more.findViewById(R.id.smart_refresh)!!))
    }

    @Test
    fun topicShowsImageContentAndGames() {
        logIn()
        val main = home()
        // The module's image opens its topic rather than a game.
        tap(find(row(list(main, R.id.index_list), "精选好游")) { it.id == R.id.plate_img }!!)
        val topic = opened(TopicActivity::class.java)
        val games = list(topic, R.id.game_list)
        // A missing adapter counts as zero rows until the topic reply arrives.
        waitFor("topic games") { games.adapter?.itemCount ?: 0 > 0 }
        assertEquals(listOf("剑侠奇缘", "问道长生", "仙剑情缘"), names(games))
        // The top image loads apart from the game list, so it gets its own wait.
        waitFor("topic image") { topic.findViewById<ImageView>(R.id.top_img)!!.drawable != null }
        val web = find(topic.findViewById(R.id.desc)!!) { it is WebView } as WebView
        // The description goes into a WebView through loadDataWithBaseURL, and the shadow keeps
        // the last HTML passed to it.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("御剑江湖，精选仙侠。"))

        val row = unlock(games, "仙剑情缘")
        assertEquals("0.1折", discount(row))
        tapRow(games, "问道长生")
        assertEquals("6", startedIntent(GameDetilActivity::class.java).getStringExtra("id"))
        // Clears the starts recorded so far, so that the null check below sees only what the back
        // tap started.
        forgetStarted()
        tap(topic.findViewById<View>(R.id.back)!!)
        assertTrue(topic.isFinishing)
        assertEquals(null, shadowOf(topic).nextStartedActivity)
    }

    /** A topic of 12 games pages at 10; after loading more, a row of page 1 still opens its own game. */
    @Test
    fun topicRowOpensItsGameAfterLoadingMore() {
        val topic = launch(TopicActivity::class.java, "id" to "3")
        val games = list(topic, R.id.game_list)
        waitFor("first page") { games.adapter?.itemCount == 10 }
        // This screen's refresh layout has the id smart_layout, not smart_refresh.
        assertTrue(pullUp(topic.findViewById(R.id.smart_layout)!!))
        waitFor("second page") { games.adapter!!.itemCount == 12 }
        assertEquals(GAMES, names(games))
        // 龙城霸业 sits on page 1 at row 0; its id must still be 1 after the adapter grew to 12.
        tap(row(games, "龙城霸业"))
        assertEquals("1", startedIntent(GameDetilActivity::class.java).getStringExtra("id"))
    }

    @Test
    fun topicOpenedWithTypeGoesBackToMain() {
        // With a type extra, back does not just finish: it also starts MainActivity, and
        // startedIntent fails on timeout otherwise.
        val topic = launch(TopicActivity::class.java, "id" to "1", "type" to "3")
        tap(topic.findViewById<View>(R.id.back)!!)
        assertTrue(topic.isFinishing)
        startedIntent(MainActivity::class.java)
    }

    @Test
    fun newGameLaunchesListNewestFirstAndPage() {
        logIn()
        val main = home()
        entry(main, R.id.newgame_first)
        val screen = opened(NewGameFirstActivity::class.java)
        val games = list(screen, R.id.already_open_list)
        waitFor("new games") { games.adapter!!.itemCount == 10 }
        assertEquals(listOf("龙城霸业", "剑侠奇缘", "三国将魂"), names(games).take(3))
        // The refresh layout is the list's direct parent on this screen.
        val refresh = list(screen, R.id.already_open_list).parent as SmartRefreshLayout
        assertTrue(pullUp(refresh))
        waitFor("second page") { games.adapter!!.itemCount == 12 }
        assertFalse(pullUp(refresh))

        val row = unlock(games, "剑侠奇缘")
        // Unlocking 剑侠奇缘 gives 1.0折, as on the home feed.
        assertEquals("1.0折", discount(row))
        tapRow(games, "三国将魂")
        assertEquals("3", startedIntent(GameDetilActivity::class.java).getStringExtra("id"))
    }

    @Test
    fun newestServersInTodayAndTomorrowTabs() {
        logIn()
        val main = home()
        entry(main, R.id.newopenservice)
        val screen = opened(OpenServiceActivity::class.java)
        val games = list(screen, R.id.open_game_list)
        waitFor("today's servers") { games.adapter!!.itemCount > 0 }
        assertEquals(listOf("龙城霸业", "剑侠奇缘", "王者征途", "热血沙城"), names(games))

        // Both tabs hold four games, so the wait below watches the first name rather than the row
        // count.
        tap(screen.findViewById<View>(R.id.jijiang_open)!!)
        waitFor("tomorrow's servers") { names(games).firstOrNull() == "问道长生" }
        assertEquals(listOf("问道长生", "龙城霸业", "三国将魂", "霸道传奇"), names(games))

        val row = unlock(games, "三国将魂")
        assertEquals("2.5折", discount(row))
        tapRow(games, "霸道传奇")
        // 霸道传奇 is GAMES[10], hence id 11.
        assertEquals("11", startedIntent(GameDetilActivity::class.java).getStringExtra("id"))
    }

    @Test
    fun rankingShowsPodiumAndList() {
        logIn()
        val main = home()
        entry(main, R.id.rank_list)
        val screen = opened(RankListActivity::class.java)
        // The podium is filled from the ranking reply, so the first-place name marks its arrival.
        waitFor("podium") { screen.findViewById<TextView>(R.id.guanjun_name)!!.text.toString() == "龙城霸业" }
        assertEquals(listOf("剑侠奇缘", "热血沙城"), listOf(R.id.yajun_name, R.id.jijun_name).map { screen.findViewById<TextView>(it)!!.text.toString() })
        val games = list(screen, R.id.rank_list)
        // None of the podium's three games appears again in the list: 3 + 7 = 10 games in all.
        assertEquals(listOf("三国将魂", "王者征途", "霸道传奇", "卡牌物语", "萌宠大作战", "仙剑情缘", "问道长生"), names(games))

        val row = unlock(games, "卡牌物语")
        assertEquals("1.5折", discount(row))
        // The second-place block opens its own game, 剑侠奇缘, id 2.
        tap(screen.findViewById<View>(R.id.yajun)!!)
        assertEquals("2", startedIntent(GameDetilActivity::class.java).getStringExtra("id"))
    }
}
