package app.util

import android.util.Log
import app.http.ApiException

/** Logs request failures and reads back the server error code. */
object ErrorLogger {

    private const val TAG = "ErrorLogger"

    fun log(e: Throwable) {
        // A null message is logged as "null". The stack trace goes in as the third argument.
        Log.e(TAG, e.message.toString(), e)
    }

    /** Code of an [ApiException] thrown by the HTTP layer; -1 for any other failure. */
    fun getCode(e: Throwable): Int {
        // HTTP status failures from ResponseParser come back here with their HTTP status, not a
        // server code.
        return (e as? ApiException)?.code ?: -1
    }
}
