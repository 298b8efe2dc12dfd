package com.xq.qcsy.personal

import android.content.Intent
import android.view.View
import com.xq.qcsy.AppTestBase
import com.xq.qcsy.moudle.personal.activity.ShareActivity
import com.xq.zkc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** Invite friends — the invite link as a QR code, link and image sharing, the rules and my income. */
class ShareTest : AppTestBase() {

    @Test
    fun inviteLinkIsSharedAsQrCodeLinkAndImage() {
        logIn()
        val share = openFromTab { it.inviteImg } as ShareActivity
        // The URL and QR bitmap are read only after the screen has filled inviteUrl.
        waitFor("QR code") { share.inviteUrl.isNotEmpty() }
        assertTrue(share.inviteUrl.endsWith("invite?code=" + StubServer.userId(PHONE)))
        assertEquals(148 to 148, share.QrcodePic.width to share.QrcodePic.height)

        tap(share.v(R.id.quick_share))
        waitFor("share dialog") { dialog() != null }
        tap(dialog()!!.window!!.decorView.findViewById<View>(R.id.wechat)!!)
        // The chooser wraps the real share intent in EXTRA_INTENT, which is where the invite URL
        // is checked.
        val chooser = shadowOf(share).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(share.inviteUrl, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        dialog()!!.dismiss()

        tap(share.v(R.id.img_share))
        waitFor("image dialog") { dialog() != null }
        // While the image dialog is up, the screen's btn_layout is gone.
        assertEquals(View.GONE, share.v<View>(R.id.btn_layout).visibility)
        // the snapshot needs a laid-out view, which Robolectric leaves to the test
        dialog()!!.window!!.decorView.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
        tap(dialog()!!.window!!.decorView.findViewById<View>(R.id.wechat)!!)
        val image = shadowOf(share).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", image.type)

        // The rules and income entries are checked by the simple name of the activity each one
        // starts.
        tap(share.v(R.id.rules))
        assertEquals("RewardRulesActivity", started(share))
        tap(share.v(R.id.revenue))
        assertEquals("MyIncomeActivity", started(share))
    }
}
