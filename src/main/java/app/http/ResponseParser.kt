package app.http

import com.google.gson.reflect.TypeToken
import com.xq.qcsy.base.BaseResponse
import okhttp3.Response
import rxhttp.wrapper.utils.GsonUtil
import java.lang.reflect.Type

/** The server answered with a code other than [ResponseParser.SUCCESS] (888: login needed, 10005: balance too low). */
class ApiException(val code: Int, message: String) : Exception(message)

/** Reads the BaseResponse<T> envelope: returns `data` on success, throws [ApiException] otherwise. */
class ResponseParser<T>(private val type: Type) {

    fun parse(response: Response): T {
        // The HTTP status is checked before the body is read. On failure, ApiException.code holds
        // the HTTP status, such as 404, not a server code.
        if (!response.isSuccessful) throw ApiException(response.code, response.message)
        // Wraps T in the envelope type; for example, T = UserInfoData gives
        // BaseResponse<UserInfoData>.
        val envelopeType = TypeToken.getParameterized(BaseResponse::class.java, type).type
        val envelope: BaseResponse<T> = GsonUtil.fromJson(response.body!!.string(), envelopeType)
        // Any code but 200, including 888 and 10005, becomes an exception, so collectors only ever
        // see data.
        if (envelope.code != SUCCESS) throw ApiException(envelope.code, envelope.message)
        return envelope.data
    }

    companion object {
        const val SUCCESS = 200

        /** Parser for `data` of type [type] (= T). */
        fun <T> wrap(type: Type): ResponseParser<T> = ResponseParser(type)
    }
}
