package com.xq.qcsy

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import com.google.gson.JsonArray
import com.xq.qcsy.view.EmptyProgressBar
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.net.URI
import java.time.Duration

/**
 * Runs the app under Robolectric against the stub server, started in-process on the port that the
 * manifest's BASE_URL names and reset before each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    @Before
    fun startServer() {
        StubServer.start(URI(AppConfig.getBaseUrl()).port)
        StubServer.reset()
        // A new app process: no floating ball, chat page or search history from an earlier test,
        // and the launch flags as a cold start sets them.
        app.floating.FloatingView::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        customservice.CustomServiceManager.getInstance().webViewInited = false
        customservice.CustomServiceManager.lastURL = ""
        app.util.DateUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        app.config.ConfigUtils.search_history_list.clear()
        AppConfig.setFirstOpen(false)
        AppConfig.setNewUser(true)
        AppConfig.setFirstVipPending(true)
        AppConfig.setChaPinShown(false)
    }

    /**
     * Work still in flight (HTTP replies, the floating ball's timers) would otherwise land in the
     * next test's fresh app: let replies arrive while this app still stands, and stop the timers.
     */
    @After
    fun settle() {
        app.floating.FloatingView.instance?.let { it.moveTimer?.cancel(); it.animTimer?.cancel() }
        val end = System.currentTimeMillis() + 300
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Runs the main looper until [done] holds, letting OkHttp and Dispatchers.IO work finish meanwhile. */
    fun waitFor(what: String, timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
    }

    /** Runs [block] while the stub server holds an empty list under [key], as a server with none of them answers. */
    fun withNo(key: String, block: () -> Unit) {
        val seeded = StubServer.data().remove(key)
        try {
            StubServer.data().add(key, JsonArray())
            block()
        } finally {
            StubServer.data().add(key, seeded)
        }
    }

    /** Runs [block] and returns what it left uncaught on the main thread, where a device ends the app: a failed coroutine's exception among them. */
    fun crashes(block: () -> Unit): List<Throwable> {
        val thread = Thread.currentThread()
        val before = thread.uncaughtExceptionHandler
        val caught = mutableListOf<Throwable>()
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> caught.add(e) }
        try { block() } finally { thread.uncaughtExceptionHandler = before }
        return caught
    }

    /** Starts [cls] as the app would, with [extras]. */
    fun <T : Activity> launch(cls: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The activity that [from] started last, brought up as Android would. */
    fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("${from.javaClass.simpleName} started nothing")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The next started activity of class [cls], skipping others the app opened meanwhile (such as MainActivity's pop-up host). */
    fun startedIntent(cls: Class<*>): Intent {
        var hit: Intent? = null
        val skipped = mutableListOf<String?>()
        waitFor("${cls.simpleName} to start (skipped $skipped)") {
            while (hit == null) {
                val next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
                if (next.component?.className == cls.name) hit = next else skipped += next.component?.className
            }
            hit != null
        }
        return hit!!
    }

    /** That activity brought up as Android would. */
    fun <T : Activity> startedController(cls: Class<T>): ActivityController<T> = Robolectric.buildActivity(cls, startedIntent(cls)).setup()

    fun <T : Activity> opened(cls: Class<T>): T = startedController(cls).get()

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The popups of type [T] among the dialogs shown so far. */
    inline fun <reified T : View> shownAll(): List<T> = ShadowDialog.getShownDialogs().mapNotNull { d ->
        d.window?.decorView?.let { find(it) { v -> v is T } } as T?
    }

    inline fun <reified T : View> shown(): T? = shownAll<T>().lastOrNull()

    /** The visible text under [view], one string per TextView. */
    fun texts(view: View?): List<String> {
        if (view == null || !view.isShown) return emptyList()
        if (view is TextView) return listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        if (view is ViewGroup) return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        return emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** Clicks the visible view under [root] whose text is [text]. */
    fun clickText(root: View, text: String) {
        val found = find(root) { it is TextView && it.isShown && it.text?.toString() == text }
            ?: throw AssertionError("no \"$text\" among ${texts(root)}")
        tap(found)
    }

    /**
     * Taps [view] as a user would: it fails when the view is not shown, has no width or height, or
     * shows no text or image in itself or its children.
     */
    fun tap(view: View) {
        // A frame passes first, as on a screen, so a view that the last step changed is laid out.
        if (view.isLayoutRequested || view.rootView.isLayoutRequested) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        if (!view.isShown || view.width == 0 || view.height == 0)
            throw AssertionError("$name can't be tapped: shown=${view.isShown}, ${view.width}x${view.height}")
        if (!showsSomething(view)) throw AssertionError("$name shows no text or image")
        view.performClick()
    }

    private fun showsSomething(view: View): Boolean = view.isShown && view.width > 0 && view.height > 0 && when (view) {
        is TextView -> !view.text.isNullOrBlank() || view.compoundDrawables.any { it != null }
        is ImageView -> view.drawable != null
        is EmptyProgressBar -> view.text != null
        is ViewGroup -> (0 until view.childCount).any { showsSomething(view.getChildAt(it)) }
        else -> false
    }

    /** Row [position] of [list], scrolled into view. */
    fun rowAt(list: RecyclerView, position: Int): View = rowShown(list, position) ?: throw AssertionError("row $position not laid out")

    /** Row [position] of [list] scrolled into view, or null while a list that is still loading has not laid it out. */
    fun rowShown(list: RecyclerView, position: Int): View? {
        list.layoutManager!!.findViewByPosition(position)?.let { return it }
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return list.layoutManager!!.findViewByPosition(position)
    }

    fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }
}
