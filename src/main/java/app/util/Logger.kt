package app.util

import android.util.Log

/** Debug log: one message, with an optional tag. */
object Logger {

    private const val TAG = "Logger"

    @JvmStatic
    fun log(msg: String?) {
        log(TAG, msg)
    }

    @JvmStatic
    fun log(tag: String, msg: String?) {
        // A null message is printed as the text "null".
        Log.d(tag, msg.toString())
    }
}
