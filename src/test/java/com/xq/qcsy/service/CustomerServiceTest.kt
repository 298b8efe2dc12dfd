/*
 * Checks customer service reached from the floating ball and from the generic web page. Each ball
 * test first marks the user as logged in, with first launch done, then launches MainActivity and
 * taps FloatingView with synthetic touch events. The chat page's WebView belongs to the
 * CustomServiceManager singleton. Its "JObject" bridge is a JsBridge taking JSON actions such as
 * copying text and pushing messages. Setting the int preference is_oem after the customer config
 * has loaded makes the ball open a dialog instead of the chat.
 */
package com.xq.qcsy.service

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import app.config.AppConfig
import app.floating.FloatingView
import app.util.SpUtil
import com.qk.plugin.customservice.view.ChatActivity
import com.xq.qcsy.AppTestBase
import com.xq.qcsy.MainActivity
import com.xq.qcsy.moudle.public_.activity.WebviewActivity
import customservice.CustomServiceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import web.bridge.JsBridge

/** Customer service from the floating ball, the generic web page. */
class CustomerServiceTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** A returning, logged-in user on the main screen, with extra prefs. */
    private fun loggedInMain(): MainActivity {
        // The token comes from the stub server, so later requests made with it are accepted.
        val token = StubServer.login("13800000000")
        val edit = app.getSharedPreferences(AppConfig.prefsName(), Context.MODE_PRIVATE).edit()
            .putString("isFirstOpen", "1").putString("token", token)
            .putString("userid", StubServer.userId("13800000000").toString())
        // commit() writes synchronously, so MainActivity sees the session as soon as it starts.
        edit.commit()
        return launch(MainActivity::class.java)
    }

    private fun tapBall(main: MainActivity) {
        val ball = FloatingView.getInstance(main)
        val t = SystemClock.uptimeMillis()
        // the window hands the rest of a gesture only to a view that takes its first touch
        assertTrue(ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0)))
        // Down and up at the same point with no move between them, 50 ms apart, make a plain tap.
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
    }

    @Test
    fun floatingBallOpensTheChatPage() {
        val main = loggedInMain()
        tapBall(main)
        val chat = next(main)
        assertTrue(chat is ChatActivity)
        val url = shadowOf(CustomServiceManager.getInstance().webView).lastLoadedUrl
        // The URL is passed as the assertion message, so a failure shows what was loaded instead.
        assertTrue(url, url.startsWith(AppConfig.getBaseUrl() + "cs/service/im?"))
    }

    @Test
    fun pageBridgeCopiesTextAndNotifiesNewMessages() {
        val main = loggedInMain()
        tapBall(main)
        val chat = next(main)
        val bridge = shadowOf(CustomServiceManager.getInstance().webView).getJavascriptInterface("JObject") as JsBridge
        // copyText is expected to return "1".
        assertEquals("1", bridge.callAndroidFunction("""{"action":"copyText","data":{"text":"订单123"}}"""))
        // Runs the work queued on the main looper before the clipboard is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("订单123", clip.getItemAt(0).text.toString())

        // With the chat screen closed, a pushed message becomes a notification with its sound.
        chat.finish()
        // ShadowMediaPlayer needs media info for each data source it is given; here every source
        // reports a 300 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        bridge.callAndroidFunction("""{"action":"pushMessage","data":{"title":"客服回复","msg":"您好","id":"7"}}""")
        val notifications = app.getSystemService(NotificationManager::class.java)
        // The notification may be posted asynchronously, so the test polls for it.
        waitFor("notification") { shadowOf(notifications).allNotifications.isNotEmpty() }
    }

    @Test
    fun oemAccountShowsTheCustomerDialog() {
        val main = loggedInMain()
        // The customer config the main screen loads, as an OEM channel's server sends it.
        waitFor("customer config") { SpUtil.getSharedString("customer_account") == "kefu001" }
        app.getSharedPreferences(AppConfig.prefsName(), Context.MODE_PRIVATE).edit().putInt("is_oem", 1).commit()
        tapBall(main)
        waitFor("customer dialog") { dialog() != null }
        val view = dialog()!!.window!!.decorView
        assertTrue(texts(view).contains("客服QQ：kefu001"))
        clickText(view, "确定")
        assertEquals("复制成功，前往QQ添加", ShadowToast.getTextOfLatestToast())
        // The first toast confirms the copy; the second follows because QQ is not installed on the
        // test device.
        waitFor("no QQ installed") { ShadowToast.getTextOfLatestToast() == "请先安装QQ" }
    }

    @Test
    fun webPageLoadsItsUrl() {
        val url = AppConfig.getBaseUrl() + "cs"
        // The title extra is shown on screen, and the url extra is loaded into the page's WebView
        // unchanged.
        val page = launch(WebviewActivity::class.java, "url" to url, "title" to "在线客服")
        assertTrue(texts(page).contains("在线客服"))
        assertEquals(url, shadowOf(page.findViewById<android.webkit.WebView>(com.xq.zkc.R.id.webview)).lastLoadedUrl)
    }
}
