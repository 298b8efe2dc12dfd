package com.xq.qcsy

import android.app.Activity
import com.xq.qcsy.moudle.public_.activity.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The app's start (README): launches SplashActivity, agrees to the first-launch terms and follows
 * the screens it opens, printing each with its visible text.
 */
class StartAppTest : AppTestBase() {

    private fun show(screen: Activity) = println("== ${screen.javaClass.simpleName}: ${texts(screen)}")

    @Test
    fun firstLaunchAgreesAndReachesMain() {
        val splash = launch(SplashActivity::class.java)
        show(splash)
        waitFor("first-launch dialog") { dialog() != null }
        val terms = dialog()!!.window!!.decorView
        println("== FirstOpenDialog: ${texts(terms)}")
        clickText(terms, "进入")
        waitFor("MainActivity") { org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null }
        val main = next(splash)
        waitFor("home tab") { texts(main).isNotEmpty() }
        show(main)
        assertTrue(main is MainActivity)
    }
}
