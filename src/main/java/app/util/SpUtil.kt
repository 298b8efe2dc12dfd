package app.util

import android.content.Context
import android.content.SharedPreferences
import app.config.AppConfig
import com.xq.qcsy.application.QinCaiGameApplication

/** Reads the app's SharedPreferences file (AppConfig.prefsName()). */
object SpUtil {

    /**
     * This is a getter, so every access looks the file up again through the application context.
     */
    private val prefs: SharedPreferences
        get() = QinCaiGameApplication.context.getSharedPreferences(AppConfig.prefsName(), Context.MODE_PRIVATE)

    /** Stored string, or "" when absent. */
    fun getSharedString(key: String): String {
        // For Kotlin, getString can return null; the elvis turns that into "", so callers never
        // get null.
        return prefs.getString(key, "") ?: ""
    }

    /** Stored int, or 0 when absent. */
    fun getSharedInt(key: String): Int {
        return prefs.getInt(key, 0)
    }

    /** Drops the login session (token and user id). */
    fun clearSession() {
        // apply writes in the background: reads see the removal at once, but it may reach disk
        // later.
        prefs.edit().remove("token").remove("userid").apply()
    }
}
