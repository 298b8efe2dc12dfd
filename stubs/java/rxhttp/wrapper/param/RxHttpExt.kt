// Stand-in for the toFlowResponse<T>() extension RxHttp generates into rxhttp.wrapper.param from the app's
// response parser: only the members this app calls.
package rxhttp.wrapper.param

import app.http.RequestFlow
import app.http.ResponseParser
import kotlinx.coroutines.flow.Flow
import rxhttp.wrapper.CallFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** Flow of the `data` of the BaseResponse<T> envelope. */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CallFactory.toFlowResponse(): Flow<T> =
    RequestFlow.create(this, ResponseParser.wrap<T>(typeOf<T>().javaType))
