package com.xq.qcsy.detail

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import com.xq.qcsy.AppTestBase
import com.xq.qcsy.moudle.classify.activity.GameDetilActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/** Shared steps of the game-detail tests: a tall screen so the whole detail page lays out. */
@Config(qualifiers = "w400dp-h3000dp")
abstract class DetailTestBase : AppTestBase() {

    val phone = "13800000000"

    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.prefsName(), Context.MODE_PRIVATE)

    /** Stores a session the way LoginActivity does, on a device already registered for the account. */
    fun login() {
        StubServer.user(phone)!!.hasDevice = true
        prefs.edit().putString("token", StubServer.login(phone)).putString("userid", StubServer.userId(phone).toString()).commit()
    }

    /** Marks the first-view guide as seen, as tapping it does. */
    fun guideSeen() {
        prefs.edit().putString("isFirstLookGame", "1").commit()
    }

    /** Opens the detail of [gameId] as a game row does (extra "id") and waits for its name. */
    fun openGame(gameId: Int, name: String, vararg extras: Pair<String, String>): GameDetilActivity {
        val detail = launch(GameDetilActivity::class.java, "id" to gameId.toString(), *extras)
        waitFor("detail of $name") { texts(detail).contains(name) }
        return detail
    }

    /** Row views of a RecyclerView after layout. */
    fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    fun click(activity: Activity, id: Int) = activity.findViewById<View>(id)!!.performClick()
}
