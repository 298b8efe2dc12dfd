/*
 * Robolectric tests that launch SplashActivity against StubServer on a non-first launch. Each test
 * waits for the server's splash data by running the main looper, then checks the ad view, the
 * countdown label and which activity is queued next on the shadow. The looper clock only moves
 * through idle(ms), so countdown values are predictable.
 */
package com.xq.qcsy.start

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.xq.qcsy.AppTestBase
import com.xq.qcsy.MainActivity
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import com.xq.qcsy.moudle.public_.activity.SplashActivity
import com.xq.zkc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** A later launch (isFirstOpen set) shows the server's splash ad with its countdown, or goes to MainActivity. */
class SplashAdTest : AppTestBase() {

    @Before
    fun notFirstLaunch() {
        // commit() writes synchronously, so the flag is stored before the activity launched in
        // each test reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("qcsy", Context.MODE_PRIVATE)
            .edit().putString("isFirstOpen", "1").commit()
    }

    private fun SplashActivity.ad() = findViewById<View>(R.id.img)!!
    private fun SplashActivity.count() = findViewById<TextView>(R.id.countview)!!.text.toString()
    /**
     * Advances the main looper clock by ms and runs the delayed posts that fall due, such as
     * countdown ticks.
     */
    private fun idle(ms: Long) = shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Waits for the ad and its picture without moving the clock, so the countdown has not started ticking. */
    private fun waitForAd(splash: SplashActivity) {
        // The 10 s limit is wall-clock time; on timeout the loop simply returns and the assertions
        // that follow fail.
        val end = System.currentTimeMillis() + 10_000
        while (!(splash.ad().hasOnClickListeners() && (splash.ad() as android.widget.ImageView).drawable != null) &&
            System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // Sleeping lets background work deliver its results, which the next idle() then runs
            // without moving the clock.
            Thread.sleep(20)
        }
    }

    @Test
    fun adShowsWithCountdownAndTapOpensItsGame() {
        val splash = launch(SplashActivity::class.java)
        waitForAd(splash)
        assertEquals(View.VISIBLE, splash.ad().visibility)
        assertEquals("3s跳过", splash.count())
        // Peeking leaves the queue unchanged, whereas nextStartedActivity removes the entry it
        // returns.
        assertNull(shadowOf(splash).peekNextStartedActivity())
        tap(splash.ad())
        val game = next(splash)
        assertTrue(game is GameDetilActivity)
        assertEquals("1", game.intent.getStringExtra("id"))
        assertEquals("splash", game.intent.getStringExtra("type"))
        assertTrue(splash.isFinishing)
        waitFor("game detail") { texts(game).contains("龙城霸业") }
        game.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(next(game) is MainActivity)   // opened from the splash, back leads to the main screen
    }

    @Test
    fun untouchedAdCountsDownToMain() {
        val splash = launch(SplashActivity::class.java)
        waitForAd(splash)
        assertEquals(View.VISIBLE, splash.ad().visibility)
        // The label traced through the clock: 3s at start, 2s after 1000 ms, and after 2000 ms
        // more (3 s in all) MainActivity is started.
        idle(1000)
        assertEquals("2s跳过", splash.count())
        idle(2000)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // A second read returning null shows MainActivity was started exactly once.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withoutAdMainFollowsAfterASecond() {
        withNo("splash") {
            val splash = launch(SplashActivity::class.java)
            // With no ad there is no picture to wait for, so only the click listener marks the
            // data as loaded.
            waitFor("splash data") { splash.ad().hasOnClickListeners() }
            assertEquals(View.GONE, splash.ad().visibility)
            assertNull(shadowOf(splash).peekNextStartedActivity())
            idle(1000)
            assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun skipBeforeAnyAdOpensMainOnce() {
        withNo("splash") {
            val splash = launch(SplashActivity::class.java)
            waitFor("splash data") { splash.ad().hasOnClickListeners() }
            tap(splash.findViewById(R.id.countview)!!)
            assertTrue(splash.isFinishing)
            // Letting the one-second fallback fire after the skip shows it does not start
            // MainActivity a second time.
            idle(1000)
            assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
            assertNull(shadowOf(splash).nextStartedActivity)
        }
    }

    @Test
    fun serverErrorGoesToMain() {
        // With the server stopped the request fails, and the splash falls back to MainActivity.
        StubServer.stop()
        val splash = launch(SplashActivity::class.java)
        waitFor("MainActivity") { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
