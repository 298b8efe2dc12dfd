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
import org.robolectric.annotation.Config
import stubserver.StubServer

/** J11: the category tab of MainActivity. A tall screen keeps every row of a page laid out. */
@Config(qualifiers = "w360dp-h3000dp")
class ClassifyTest : AppTestBase() {

    /** Stores a session the way LoginActivity does. */
    private fun logIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.prefsName(), Context.MODE_PRIVATE).edit()
            .putString("token", StubServer.login("13800000000"))
            .putString("userid", StubServer.userId("13800000000").toString()).commit()
    }

    private fun names(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<android.widget.TextView>(R.id.game_name)!!.text.toString()
    }

    private fun marked(types: RecyclerView, i: Int) = types.getChildAt(i).findViewById<View>(R.id.img)!!.isShown

    @Test
    fun browsesCategoriesOpensGamesAndUnlocks() {
        logIn()
        val main = launch(MainActivity::class.java)
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!
        (nav.getChildAt(0) as BottomNavigationMenuView).getChildAt(1).performClick()
        val tab = main.supportFragmentManager.fragments.first { it is ClassifyFragment }.requireView()
        val types = tab.findViewById<RecyclerView>(R.id.clasify_text_list)!!
        val games = tab.findViewById<RecyclerView>(R.id.classify_list)!!

        // The first category is selected and its games load, most popular first, under the default search hint.
        waitFor("games of 角色扮演") { names(games) == listOf("龙城霸业", "剑侠奇缘", "王者征途", "仙剑情缘") }
        assertEquals(listOf("角色扮演", "卡牌", "传奇", "仙侠", "策略", "休闲"), texts(types))
        assertTrue(marked(types, 0) && !marked(types, 1))
        assertEquals("龙城霸业", tab.findViewById<android.widget.TextView>(R.id.search_desc)!!.text.toString())

        types.getChildAt(1).performClick()
        waitFor("games of 卡牌") { names(games) == listOf("三国将魂", "卡牌物语", "萌宠大作战") }
        assertTrue(!marked(types, 0) && marked(types, 1))

        // The unlock button of a locked game shows the discount the server grants.
        val row = games.getChildAt(0)
        find(row) { it.id == R.id.downmoney_icon }!!.performClick()
        waitFor("discount of 三国将魂") { texts(row).contains("2.5折") }

        row.performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(GameDetilActivity::class.java.name, detail.component!!.className)
        assertEquals("3", detail.getStringExtra("id"))
    }
}
