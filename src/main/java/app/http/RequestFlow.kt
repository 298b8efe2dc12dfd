package app.http

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import rxhttp.wrapper.CallFactory

/**
 * The flows made here are cold: nothing is sent until collection.
 */
object RequestFlow {

    /** Runs the request on the IO dispatcher when collected and emits the parsed `data`. */
    fun <T> create(request: CallFactory, parser: ResponseParser<T>): Flow<T> =
        flow { emit(request.newCall().execute().use { parser.parse(it) }) }.flowOn(Dispatchers.IO)

    /** Callers pass a request flow through here before catch/collect; it needs nothing more. */
    fun <T> wrap(flow: Flow<T>): Flow<T> = flow
}
