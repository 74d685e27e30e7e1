/*
 * Sends the given string to the error-URL report endpoint on the IO dispatcher. The result is
 * collected into CacheEntry, and flow errors go to flowSink with code 3.
 */
package app.web

import app.api.model.ApiClient
import app.api.model.ErrorUrlRequest
import common.flowSink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

suspend fun suggestionCoroutine(str: String) {
    val errorUrlRequest = ErrorUrlRequest(str)
    ApiClient.getService().reportErrorUrl(errorUrlRequest)
        .flowOn(Dispatchers.IO)
        .catch { flowSink(it, 3) }
        .collect(CacheEntry)
}
