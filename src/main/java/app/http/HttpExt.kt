package app.http

import kotlinx.coroutines.flow.Flow
import rxhttp.wrapper.CallFactory
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/** Flow of the `data` of the BaseResponse<T> the request answers with. */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CallFactory.toFlow(): Flow<T> =
    RequestFlow.create(this, ResponseParser.wrap<T>(typeOf<T>().javaType))
