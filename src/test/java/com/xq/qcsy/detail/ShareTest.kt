/*
 * Checks the detail's share button. Logged in, the wechat option in the share sheet starts a
 * chooser whose text ends with an invite link carrying the user's id. With is_oem set to 1, the
 * share button is gone.
 */
package com.xq.qcsy.detail

import android.content.Context
import android.content.Intent
import android.view.View
import app.config.AppConfig
import com.xq.zkc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Share a game. */
class ShareTest : DetailTestBase() {

    @Test
    fun shareSendsTheInviteLink() {
        login()
        guideSeen()
        val detail = openGame(1, "龙城霸业")
        click(detail, R.id.share)
        val sheet = dialog()!!.window!!.decorView
        // the sheet fetches the invite link as it opens; the user looks at it for a moment
        Thread.sleep(500)
        // Sleeping gives the fetch real time to finish, and idle() then runs what it posted to the
        // main looper before the tap.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        tap(sheet.findViewById<View>(R.id.wechat)!!)
        waitFor("share sheet") { shadowOf(detail).peekNextStartedActivity() != null }
        val chooser = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the intent being shared in EXTRA_INTENT.
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/invite?code=" + StubServer.userId(phone)))
    }

    @Test
    fun shareIsHiddenForOemBuilds() {
        // is_oem is written before openGame so it is already stored when the detail sets up its
        // share button.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.prefsName(), Context.MODE_PRIVATE)
            .edit().putInt("is_oem", 1).commit()
        guideSeen()
        val detail = openGame(1, "龙城霸业")
        assertEquals(View.GONE, detail.findViewById<View>(R.id.share)!!.visibility)
    }
}
