/*
 * Robolectric tests drive MainActivity against StubServer and check its tabs, the unread badge,
 * the profile and device refresh, the saved customer config, exiting on a double back press, and
 * the floating ball. logIn writes a session token and user id from StubServer into the "qcsy"
 * shared preferences before a test launches the activity, and logged-out tests skip it. A test
 * that adds messages to the shared StubServer data removes them in a finally block, so later tests
 * see the seeded data.
 */
package com.xq.qcsy.start

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.config.ApiUrls
import app.config.AppConfig
import app.floating.FloatingView
import app.http.ApiException
import app.http.HttpClient
import app.http.toFlow
import com.google.gson.JsonObject
import com.xq.qcsy.AppTestBase
import com.xq.qcsy.MainActivity
import com.xq.qcsy.bean.MessageCountData
import com.xq.qcsy.moudle.classify.ClassifyFragment
import com.xq.qcsy.moudle.index.IndexFragment
import com.xq.qcsy.moudle.personal.PersonalFragment
import com.xq.qcsy.view.NoScrollViewPager
import com.xq.zkc.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.security.Permission

/** The MainActivity shell — tabs, badge, user refresh, customer config, back to exit, floating ball. */
class MainShellTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("qcsy", Context.MODE_PRIVATE)
    /**
     * Phone number of the seeded account; logIn, StubServer.user and StubServer.userId all look it
     * up by this number.
     */
    private val seeded = "13800000000"

    @Before
    fun freshProcess() {
        AppConfig.setFirstOpen(true)   // the launch pop-ups are LaunchPopupTest's
        // Cleared so that the ball read in the first test is the one this activity created, not
        // one left from an earlier test.
        FloatingView.instance = null
    }

    private fun logIn() {
        // commit writes synchronously, so the token and user id are stored before the next
        // statement launches the activity.
        prefs.edit().putString("token", StubServer.login(seeded))
            .putString("userid", StubServer.userId(seeded).toString()).commit()
    }

    private fun MainActivity.pager() = findViewById<NoScrollViewPager>(R.id.vp_main)!!
    private fun MainActivity.badge() = findViewById<TextView>(R.id.tv_msg_count)!!

    @Test
    fun threeTabsSwitchByNavigationAndIntent() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val pager = main.pager()
        // The pager holds exactly three pages, and the fragment manager lists them in tab order:
        // index, classify, personal.
        assertEquals(3, pager.adapter!!.count)
        assertEquals(listOf(IndexFragment::class.java, ClassifyFragment::class.java, PersonalFragment::class.java),
            main.supportFragmentManager.fragments.map { it.javaClass })
        assertEquals(0, pager.currentItem)
        tap(main.findViewById<View>(R.id.navigation_classify)!!)
        assertEquals(1, pager.currentItem)
        assertTrue(main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationView)!!
            .menu.findItem(R.id.navigation_classify).isChecked)
        // The "data" extra picks a tab by index: "2" selects the third page, and "7" is out of
        // range and leaves the pager on page 2.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("data", "2"))
        assertEquals(2, pager.currentItem)
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("data", "7"))
        assertEquals(2, pager.currentItem)
        val ball = FloatingView.instance
        // The ball is attached while the activity is resumed and detached once it pauses.
        assertTrue(ball.isAttachedToWindow)
        controller.pause()
        assertFalse(ball.isAttachedToWindow)
    }

    @Test
    fun badgeCountsUnreadMessagesAndNotices() {
        logIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // The count comes from an asynchronous request, so the test polls until the badge is
        // visible and filled.
        waitFor("badge") { main.badge().visibility == View.VISIBLE && main.badge().text.isNotEmpty() }
        assertEquals("4", main.badge().text.toString())
        val user = StubServer.user(seeded)!!
        user.readMessages.addAll(listOf(1, 2))
        user.readNotices.addAll(listOf(1, 2))
        // Pausing and resuming makes the activity fetch the count again; with all four items
        // marked read, the count is 0 and the badge is hidden.
        controller.pause().resume()
        waitFor("badge hidden") { main.badge().visibility == View.GONE }
    }

    @Test
    fun badgeOverNinetyNineShowsNinetyNinePlus() {
        val messages = StubServer.data().getAsJsonArray("messages")
        val seededCount = messages.size()
        try {
            // Ids 3 to 100 add 98 unread messages, so together with the seeded ones the count is
            // over 99 and the badge is capped.
            for (id in 3..100) messages.add(JsonObject().apply { addProperty("id", id); addProperty("title", "消息$id"); addProperty("content", "") })
            logIn()
            val main = launch(MainActivity::class.java)
            waitFor("badge") { main.badge().visibility == View.VISIBLE && main.badge().text.isNotEmpty() }
            assertEquals("99+", main.badge().text.toString())
        } finally {
            // Removes from the end until the seeded size is back, undoing the additions even when
            // an assertion failed.
            while (messages.size() > seededCount) messages.remove(messages.size() - 1)
        }
    }

    @Test
    fun loggedOutShowsNoBadge() {
        val main = launch(MainActivity::class.java)
        // With no token there is nothing to fetch, so the badge is already GONE without waiting.
        assertEquals(View.GONE, main.badge().visibility)
    }

    /** The user refresh saves the profile, and a user without a device gets this one registered. */
    @Test
    fun userRefreshSavesProfileAndRegistersMissingDevice() {
        logIn()
        launch(MainActivity::class.java)
        waitFor("device registered") { StubServer.user(seeded)!!.hasDevice }
        assertEquals("测试玩家", prefs.getString("nickname", ""))
        // single() also requires that exactly one device was registered, and that it belongs to
        // this user.
        assertEquals(StubServer.userId(seeded).toString(), StubServer.devices().single()["user_id"])
    }

    @Test
    fun customerConfigIsSaved() {
        launch(MainActivity::class.java)
        // No logIn here, so the customer config is fetched and saved for a logged-out user too.
        waitFor("customer config") { prefs.getString("customer_account", "") == "kefu001" }
        assertEquals(0, prefs.getInt("is_oem", -1))
        assertEquals(1, prefs.getInt("customer_type", 0))
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val main = launch(MainActivity::class.java)
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        // The first back press is consumed, shows the hint toast and leaves the activity running.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        val keep = System.getSecurityManager()
        // The manager turns System.exit into a SecurityException so the test JVM keeps running;
        // the empty checkPermission allows every other action, including restoring the old
        // manager.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
            fail("the second back did not exit")
        } catch (e: SecurityException) {
            // The message carries the exit status, which must be 0.
            assertEquals("exit 0", e.message)
        } finally {
            System.setSecurityManager(keep)
        }
        // isFinishing is true after the exit was stopped, so finish() ran before System.exit.
        assertTrue(main.isFinishing)
    }

    /** A login-only endpoint answers a missing or wrong token with 888, as the app's HTTP layer reports it. */
    @Test
    fun loginOnlyEndpointAnswersBadTokenWith888() {
        // An empty token and a token the server never issued must both be rejected.
        for (token in listOf("", "not-a-session")) {
            prefs.edit().putString("token", token).commit()
            try {
                runBlocking { HttpClient.post(ApiUrls.messageCount()).toFlow<MessageCountData>().first() }
                fail("token \"$token\" was accepted")
            } catch (e: ApiException) {
                assertEquals(888, e.code)
            }
        }
        logIn()
        // Once a real session exists, the same call succeeds and message plus notice gives the
        // seeded total of 4.
        assertEquals(4, runBlocking { HttpClient.post(ApiUrls.messageCount()).toFlow<MessageCountData>().first() }.let { it.message + it.notice })
    }
}
