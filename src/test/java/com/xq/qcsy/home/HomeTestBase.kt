package com.xq.qcsy.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.xq.qcsy.AppTestBase
import com.xq.qcsy.MainActivity
import com.xq.qcsy.moudle.classify.dialog.ErrorDiscountDialog
import com.xq.qcsy.moudle.classify.dialog.UnLockDiscountDialog
import com.xq.zkc.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Helpers for the home-tab tests: MainActivity's home feed, the screens it opens, a stored login.
 * The screen is Robolectric's default, phone-sized one: rows off screen are scrolled into view before use.
 */
abstract class HomeTestBase : AppTestBase() {

    val phone = "13800000000"

    /** Stores a session for the seeded account the way LoginActivity does (keys token, userid). */
    fun logIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.prefsName(), Context.MODE_PRIVATE).edit()
            .putString("token", StubServer.login(phone)).putString("userid", StubServer.userId(phone).toString()).commit()
    }

    /** MainActivity on its home tab with the feed loaded: modules, categories and the new-game banner. */
    fun home(): MainActivity {
        val main = launch(MainActivity::class.java)
        waitFor("home feed") { texts(main).containsAll(listOf("今日推荐", "热门推荐", "卡牌")) && main.findViewById<View>(R.id.newgame) != null }
        return main
    }

    /** The RecyclerView with [id] under [root] (some include tags give their root the same id). */
    fun list(root: View, id: Int) = find(root) { it is RecyclerView && it.id == id } as RecyclerView

    fun list(activity: Activity, id: Int) = list(activity.window.decorView, id)

    fun title(activity: Activity) = (find(activity.window.decorView) { it is TextView && it.id == R.id.title } as TextView).text.toString()

    /** The game name shown in each row of [list]. */
    fun names(list: RecyclerView) = rows(list).map { row -> row.first { it in GAMES } }

    /** Each row of [list] as the user sees it, scrolling it into view: the texts of row 0, 1, ... */
    fun rows(list: RecyclerView): List<List<String>> = (0 until list.adapter!!.itemCount).map { texts(rowAt(list, it)) }

    /** The user pulls [layout] up for more: SmartRefreshLayout runs the screen's load-more listener unless told there is no more data. */
    fun pullUp(layout: SmartRefreshLayout): Boolean {
        if (noMoreData(layout)) return false
        (field(layout, "mLoadMoreListener") as OnLoadMoreListener).onLoadMore(layout)
        return true
    }

    /** The user pulls [layout] down to refresh. */
    fun pullDown(layout: SmartRefreshLayout) = (field(layout, "mRefreshListener") as OnRefreshListener).onRefresh(layout)

    /** Whether the screen has told [layout] that the last page is in. */
    fun noMoreData(layout: SmartRefreshLayout) = field(layout, "mFooterNoMoreData") as Boolean

    private fun field(layout: SmartRefreshLayout, name: String): Any? =
        SmartRefreshLayout::class.java.getDeclaredField(name).apply { isAccessible = true }.get(layout)

    /** Drops the record of activities started so far (MainActivity's own start-up launches among them). */
    fun forgetStarted() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
    }

    /** The row of [list] that shows [text], scrolled into view. */
    fun row(list: RecyclerView, text: String): View {
        val at = rows(list).indexOfFirst { text in it }
        if (at < 0) throw AssertionError("no row \"$text\" among ${rows(list)}")
        return rowAt(list, at)
    }

    /** Taps the row of [list] that shows [text], as a user taps a list item. */
    fun tapRow(list: RecyclerView, text: String) = tap(row(list, text))

    /**
     * Taps the unlock icon of the row of [list] that shows [name] as a logged-in user and waits for the outcome, the
     * row's discount or the ErrorDiscountDialog, after checking that UnLockDiscountDialog showed first. The row is then
     * bound again, as scrolling back to it does, and returned: the outcome must stay.
     */
    fun unlock(list: RecyclerView, name: String): View {
        val at = rows(list).indexOfFirst { name in it }
        val spinners = shownAll<UnLockDiscountDialog>().size
        tap(find(rowAt(list, at)) { it.id == R.id.downmoney_icon && it.isShown }!!)
        waitFor("UnLockDiscountDialog") { shownAll<UnLockDiscountDialog>().size > spinners }
        waitFor("unlock result") { discount(rowAt(list, at)) != null || shown<ErrorDiscountDialog>() != null }
        list.adapter!!.notifyItemChanged(at)
        settle()
        return rowAt(list, at)
    }

    /** The discount that [row] shows in its discount label, or null while the label is hidden (tags can read "N折" too). */
    fun discount(row: View) = (find(row) { it.id == R.id.discount_text && it.isShown } as TextView?)?.text?.toString()

    /** Lets the screen finish what it is loading, running the main looper for [ms] of real time. */
    fun settle(ms: Long = 500) {
        val end = System.currentTimeMillis() + ms
        waitFor("$ms ms") { System.currentTimeMillis() > end }
    }

    companion object {
        /** The seeded games' names; game id n is GAMES[n - 1]. */
        val GAMES = listOf("龙城霸业", "剑侠奇缘", "三国将魂", "萌宠大作战", "热血沙城", "问道长生", "卡牌物语", "王者征途",
            "消消乐园", "仙剑情缘", "霸道传奇", "策略帝国")
    }
}
