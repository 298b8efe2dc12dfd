package app.http

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.utils.GsonUtil
import java.io.File
import java.lang.reflect.Type

/** One request being built; end it with [toFlow] (HttpExt), [RequestFlow.create] or [toObservable]. */
class HttpRequest(private val rxHttp: RxHttp) : CallFactory {

    /** Body param of a POST, query param of a GET. */
    fun add(key: String, value: Any?) = apply { rxHttp.add(key, value) }

    /** Query-string param, also on a POST. */
    fun addQuery(key: String, value: Any?) = apply { rxHttp.addQuery(key, value) }

    /** Fills the {key} placeholder of the url. */
    fun addPath(key: String, value: Any?) = apply { rxHttp.addPath(key, value) }

    /**
     * Added on top of any headers the Application's hook puts in.
     */
    fun addHeader(key: String, value: String) = apply { rxHttp.addHeader(key, value) }

    /** false: the Application's hook does not add the token/user_id headers. */
    fun setAssemblyEnabled(enabled: Boolean) = apply { rxHttp.setAssemblyEnabled(enabled) }

    /** Makes the POST multipart. */
    fun addFile(key: String, file: File) = apply { rxHttp.addFile(key, file) }

    /** Sends [json] as the body instead of the form; params then go in with [addQuery]. */
    fun setBody(json: String) = apply { rxHttp.setBody(json.toRequestBody("application/json; charset=utf-8".toMediaType())) }

    /**
     * In milliseconds.
     */
    fun connectTimeout(millis: Long) = apply { rxHttp.connectTimeout(millis) }

    /**
     * Each call builds a new Call, so every collection or subscription sends the request again.
     */
    override fun newCall(): Call = rxHttp.newCall()

    /** The whole body parsed as [type] (the caller reads the BaseResponse itself), fetched on the IO scheduler. */
    fun <T : Any> toObservable(type: Type): Observable<T> =
        Observable.fromCallable { newCall().execute().use { GsonUtil.fromJson<T>(it.body!!.string(), type) } }
            .subscribeOn(Schedulers.io())
}
