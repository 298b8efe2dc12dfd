package com.xq.qcsy.detail

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import com.xq.qcsy.AppTestBase
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/** Shared steps of the game-detail tests, run on a phone-sized screen. */
abstract class DetailTestBase : AppTestBase() {

    /**
     * Every detail test that logs in acts as this account of the stub server.
     */
    val phone = "13800000000"

    /**
     * This is the same preferences file the app reads, named by AppConfig.prefsName().
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.prefsName(), Context.MODE_PRIVATE)

    /** Stores a session the way LoginActivity does, on a device already registered for the account. */
    fun login() {
        StubServer.user(phone)!!.hasDevice = true
        // commit() writes synchronously, so the session is stored before the activity under test
        // starts.
        prefs.edit().putString("token", StubServer.login(phone)).putString("userid", StubServer.userId(phone).toString()).commit()
    }

    /** Marks the first-view guide as seen, as tapping it does. */
    fun guideSeen() {
        // "1" is also the value a tap on the guide writes (see GameDetailTest).
        prefs.edit().putString("isFirstLookGame", "1").commit()
    }

    /** Opens the detail of [gameId] as a game row does (extra "id") and waits for its name. */
    fun openGame(gameId: Int, name: String, vararg extras: Pair<String, String>): GameDetilActivity {
        // The game id goes as a string extra. Any further extras follow it.
        val detail = launch(GameDetilActivity::class.java, "id" to gameId.toString(), *extras)
        waitFor("detail of $name") { texts(detail).contains(name) }
        return detail
    }

    /** The rows of a RecyclerView laid out on screen. */
    fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    fun click(activity: Activity, id: Int) = tap(activity.findViewById<View>(id)!!)

    /** The view [id] of the dialog on top, once the dialog has come up and laid it out. */
    fun dialogView(id: Int): View {
        // A width above 0 means the view is laid out and not only inflated. The resource entry
        // name labels the wait.
        waitFor("dialog view ${RuntimeEnvironment.getApplication().resources.getResourceEntryName(id)}") {
            (dialog()?.window?.decorView?.findViewById<View>(id)?.width ?: 0) > 0
        }
        return dialog()!!.window!!.decorView.findViewById(id)!!
    }
}
