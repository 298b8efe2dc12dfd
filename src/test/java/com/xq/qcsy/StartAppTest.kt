/*
 * Drives a first launch under Robolectric from SplashActivity through the first-launch dialog to
 * MainActivity. The test opens the terms through the dialog's clickable link and builds the
 * resulting XieyiActivity from the recorded intent. It then closes that screen, taps 进入 on the
 * dialog and takes the activity the splash starts next. The show helper prints each screen's
 * visible texts, plus its WebView's last loaded HTML or URL when it has one.
 */
package com.xq.qcsy

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import com.xq.qcsy.moudle.login.XieyiActivity
import com.xq.qcsy.moudle.public_.activity.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start (README): launches SplashActivity; on the first launch it opens the terms from
 * the dialog's link, agrees, and follows the screens it opens, printing each with its visible text.
 */
class StartAppTest : AppTestBase() {

    private fun show(screen: Activity) {
        // find yields null when the screen has no WebView, so page stays null and only the texts
        // are printed.
        val web = find(screen.window.decorView) { it is WebView } as WebView?
        val page = web?.let { shadowOf(it).lastLoadDataWithBaseURL?.data ?: shadowOf(it).lastLoadedUrl }
        println("== ${screen.javaClass.simpleName}: ${texts(screen)}" + (page?.let { " page: $it" } ?: ""))
    }

    @Test
    fun firstLaunchAgreesAndReachesMain() {
        val splash = launch(SplashActivity::class.java)
        show(splash)
        // The dialog comes up after the splash's own start-up work, so the test polls until
        // dialog() returns it.
        waitFor("first-launch dialog") { dialog() != null }
        val terms = dialog()!!.window!!.decorView
        println("== FirstOpenDialog: ${texts(terms)}")

        val desc = find(terms) { it is TextView && it.text.contains("《服务协议》") } as TextView
        val text = desc.text as Spanned
        // first() throws if the text has no ClickableSpan. Calling onClick directly runs the
        // link's handler without a touch at its position.
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(desc)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Robolectric only records the start, so the terms screen is built by hand from the
        // recorded intent.
        val xieyi = Robolectric.buildActivity(XieyiActivity::class.java, intent).setup().get()
        waitFor("agreement") { texts(xieyi).isNotEmpty() }
        show(xieyi)
        xieyi.finish()

        clickText(terms, "进入")
        // Peeking leaves the recorded start in place for next(splash) to take.
        waitFor("MainActivity") { shadowOf(splash).peekNextStartedActivity() != null }
        val main = next(splash)
        waitFor("home tab") { texts(main).isNotEmpty() }
        show(main)
        assertTrue(main is MainActivity)
    }
}
