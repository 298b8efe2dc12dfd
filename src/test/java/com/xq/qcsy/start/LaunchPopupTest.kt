/*
 * Checks the pop-up chain that MainActivity starts in TransparencyActivity. Pop-ups come in a
 * fixed order: the update dialog (versionname, dismissed with concel), the new-user gift (main),
 * the ad (img) and the search guide (ed_search). Each of the last three is closed with close.
 * popup() waits for whichever dialog has the requested view. Being logged out ends the chain after
 * the gift. A received gift skips it, a "search" preference of "1" suppresses the guide, and
 * versionCode "2" skips the update dialog. The chain's activity finishes when the chain ends.
 */
package com.xq.qcsy.start

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.config.AppConfig
import app.util.ChannelInfo
import com.xq.qcsy.AppTestBase
import com.xq.qcsy.MainActivity
import com.xq.qcsy.moudle.index.activity.FirstVipActivity
import com.xq.qcsy.moudle.index.activity.TopicActivity
import com.xq.qcsy.moudle.index.activity.TransparencyActivity
import com.xq.qcsy.moudle.public_.activity.SearchListActivity
import com.xq.zkc.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The launch pop-up chain MainActivity opens in TransparencyActivity. */
class LaunchPopupTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = app.getSharedPreferences("qcsy", Context.MODE_PRIVATE)
    /**
     * The phone number the stub server already knows, used for login and for reaching its stub
     * user record.
     */
    private val seeded = "13800000000"

    @Before
    fun freshProcess() {
        // Static AppConfig flags and isFirstOpen are set so that each test starts as a returning,
        // new user; isFirstOpen "1" skips the first-launch terms dialog.
        AppConfig.setFirstOpen(false)
        AppConfig.setNewUser(true)
        prefs.edit().putString("isFirstOpen", "1").commit()
    }

    @After
    fun plainApk() {
        // ChannelInfo.versionCode is static, so a value set by one test would otherwise carry into
        // the next.
        ChannelInfo.versionCode = "0"
    }

    private fun logIn() {
        prefs.edit().putString("token", StubServer.login(seeded))
            .putString("userid", StubServer.userId(seeded).toString()).commit()
    }

    /** The chain, started as MainActivity starts it on its first resume. */
    private fun chain(): TransparencyActivity {
        val main = launch(MainActivity::class.java)
        // The chain is expected to be the first activity MainActivity starts.
        return next(main) as TransparencyActivity
    }

    /** The view [id] of the pop-up showing now, once one that has it is up. */
    private fun popup(id: Int): View {
        // The view's resource entry name goes into the wait message, so a timeout names the pop-up
        // that never came.
        waitFor("pop-up with ${app.resources.getResourceEntryName(id)}") {
            dialog()?.window?.decorView?.findViewById<View>(id) != null
        }
        return dialog()!!.window!!.decorView.findViewById(id)!!
    }

    private fun close() = tap(popup(R.id.close))

    @Test
    fun updateGiftAdAndSearchGuideInTurn() {
        logIn()
        val chain = chain()
        // The version text is filled in asynchronously, hence the wait for "1.0.1".
        val version = popup(R.id.versionname) as TextView
        waitFor("the new version") { version.text.toString() == "1.0.1" }
        tap(popup(R.id.concel))
        popup(R.id.main)          // new-user gift
        close()
        popup(R.id.img)           // pop-up ad
        close()
        val keyword = popup(R.id.ed_search) as EditText
        keyword.setText("龙城霸业")
        // The 搜索 button is looked up from the keyword box's root view, so only the dialog holding
        // that box is searched.
        clickText(keyword.rootView, "搜索")
        val search = shadowOf(chain).nextStartedActivity
        assertEquals(SearchListActivity::class.java.name, search.component!!.className)
        assertEquals("龙城霸业", search.getStringExtra("keyword"))
        // The guide's search also saves the keyword in the "list" preference that holds the search
        // history.
        assertTrue(prefs.getString("list", "")!!.contains("龙城霸业"))
        close()
        // Closing the guide, the last pop-up, finishes the chain.
        waitFor("the chain to end") { chain.isFinishing }
    }

    /** Offline, the chain's requests fail and its invisible screen closes instead of covering the app. */
    @Test
    fun offlineChainCloses() {
        // With every request failing, the chain's activity must still finish instead of staying on
        // top.
        StubServer.stop()
        val chain = chain()
        waitFor("the chain to end") { chain.isFinishing }
    }

    @Test
    fun currentVersionSkipsTheUpdate() {
        // With versionCode "2", no update dialog comes, so the first pop-up is the gift.
        ChannelInfo.versionCode = "2"
        chain()
        popup(R.id.main)
        assertNull(dialog()!!.window!!.decorView.findViewById<View>(R.id.versionname))
    }

    /** Logged out, closing the gift ends the chain: no ad, no search guide. */
    @Test
    fun loggedOutChainEndsWithTheGift() {
        val chain = chain()
        tap(popup(R.id.concel))
        close()
        // After the gift closes, no ad or guide dialog follows.
        assertNull(dialog())
        waitFor("the chain to end") { chain.isFinishing }
    }

    @Test
    fun giftTapOpensFirstVipForALoggedInUser() {
        logIn()
        val chain = chain()
        tap(popup(R.id.concel))
        tap(popup(R.id.main))
        // Tapping the gift body, not its close button, opens FirstVipActivity.
        assertEquals(FirstVipActivity::class.java.name, shadowOf(chain).nextStartedActivity.component!!.className)
    }

    /** A received gift goes straight to the ad; a tap opens its topic; the guide shows once only. */
    @Test
    fun receivedGiftGoesToTheAdAndItsTopic() {
        logIn()
        // The stub user is marked as having received the gift, so the chain goes from the update
        // dialog straight to the ad.
        StubServer.user(seeded)!!.firstVipReceived = true
        // A "search" preference of "1" is expected to keep the guide from showing.
        prefs.edit().putString("search", "1").commit()
        val chain = chain()
        tap(popup(R.id.concel))
        val ad = popup(R.id.img) as android.widget.ImageView
        // The ad picture loads asynchronously; the tap waits until it is drawn.
        waitFor("ad picture") { ad.drawable != null }
        tap(ad)
        val topic = shadowOf(chain).nextStartedActivity
        assertEquals(TopicActivity::class.java.name, topic.component!!.className)
        // The ad's topic id is passed on as the id extra.
        assertEquals("1", topic.getStringExtra("id"))
        // Tapping the ad closes it, and no guide follows because of the "search" flag.
        assertNull(dialog())
        waitFor("the chain to end") { chain.isFinishing }
    }
}
