package com.xq.qcsy.personal

import android.app.Activity
import android.content.Context
import android.view.View
import app.config.AppConfig
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.xq.qcsy.AppTestBase
import com.xq.qcsy.MainActivity
import com.xq.qcsy.moudle.personal.PersonalFragment
import com.xq.zkc.R
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/**
 * The seeded account's number, which is also the key for StubServer.user and StubServer.userId.
 */
const val PHONE = "13800000000"

/** Stores a session for the seeded account the way LoginActivity does (SP token, userid). */
fun logIn(mobile: String = PHONE): String {
    val token = StubServer.login(mobile)
    // commit() writes synchronously, so the session is in place before the next screen reads the
    // prefs.
    prefs().edit().putString("token", token).putString("userid", StubServer.userId(mobile).toString()).commit()
    return token
}

fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.prefsName(), Context.MODE_PRIVATE)

/** What the user does elsewhere in the app, sent straight to the stub server (form POST, token header). */
fun api(path: String, vararg form: Pair<String, Any>): JsonObject = apiAs(prefs().getString("token", "")!!, path, *form)

fun apiAs(token: String, path: String, vararg form: Pair<String, Any>): JsonObject {
    val body = FormBody.Builder().apply { form.forEach { add(it.first, it.second.toString()) } }.build()
    // trimEnd gives exactly one '/' between base URL and path, whether or not the base URL ends
    // with one.
    val request = Request.Builder().url(AppConfig.getBaseUrl().trimEnd('/') + "/" + path)
        .header("token", token).header("user_id", prefs().getString("userid", "")!!)
        .post(body).build()
    // use() closes the response. A reply that is not a JSON object throws here.
    OkHttpClient().newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
}

/** A balance recharge of [money] for platform game 101 (龙城霸业): adds it to the user's games and to the VIP score. */
fun rechargeGame(money: Int = 100) =
    api("api/recharge/order", "platform_game_id" to 101, "game_account" to "acc1", "recharge_money" to money, "pay_type" to "balance")

/** Starts MainActivity and taps the personal tab. */
fun AppTestBase.personalTab(): PersonalFragment {
    val main = launch(MainActivity::class.java)
    main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.navigation_personal
    // single() fails the test if there is no PersonalFragment, or more than one.
    return main.supportFragmentManager.fragments.filterIsInstance<PersonalFragment>().single()
}

fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

/**
 * The failure message carries the latest toast, to show what appeared instead.
 */
fun AppTestBase.waitToast(text: String) = waitFor("toast \"$text\" (last: ${toast()})") { toast() == text }

/** The class name of the activity [from] started last, without bringing it up. */
fun started(from: Activity): String? = shadowOf(from).nextStartedActivity?.component?.className?.substringAfterLast('.')

/**
 * A missing id fails here with an NPE rather than later at the use.
 */
fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

/** Types [text] into the EditText [id]. */
fun Activity.type(id: Int, text: String) = v<android.widget.EditText>(id).setText(text)

fun Activity.text(id: Int) = v<android.widget.TextView>(id).text.toString()

/** Personal tab → avatar → ProFileActivity, with its details loaded (AppConfig then holds the mobile). */
fun AppTestBase.openProfile(): Activity {
    val tab = personalTab()
    tap(tab.binding.titleImg)
    val profile = next(tab.requireActivity())
    // The phone field is filled only once the details reply has arrived.
    waitFor("profile details") { profile.text(R.id.phone).isNotEmpty() }
    return profile
}

/** The visible text of each row of [list], laid out first. */
fun AppTestBase.rowTexts(list: androidx.recyclerview.widget.RecyclerView): List<List<String>> {
    // measure(0, 0) is an UNSPECIFIED spec. Laying the list out at 1000×4000 is what makes it bind
    // rows; unlaid, it has no children.
    list.measure(0, 0); list.layout(0, 0, 1000, 4000)
    // Only rows attached inside the 4000 px layout are read.
    return (0 until list.childCount).map { texts(list.getChildAt(it)) }
}

/** Personal tab → the entry [pick] chooses → the screen it starts. */
fun AppTestBase.openFromTab(pick: (com.xq.qcsy.databinding.FragmentPersonalBinding) -> View): Activity {
    val tab = personalTab()
    tap(pick(tab.binding))
    return next(tab.requireActivity())
}
