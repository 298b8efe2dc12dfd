package app.http

import android.content.Context
import rxhttp.wrapper.param.RxHttp

/**
 * Builds every request of the app. Requests run through RxHttp, so they use the OkHttpClient and the
 * token/user_id header hook that QinCaiGameApplication hands to RxHttpPlugins.
 */
object HttpClient {

    /** Called once from the Application; the layer keeps no state of its own, the client lives in RxHttpPlugins. */
    fun attach(context: Context) {}

    /** GET; params go into the query string. */
    fun get(url: String) = HttpRequest(RxHttp.get(url))

    /** POST form; multipart once a file is added. */
    fun post(url: String) = HttpRequest(RxHttp.postForm(url))
}
