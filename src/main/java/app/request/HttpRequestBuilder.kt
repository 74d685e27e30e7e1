package app.request

import okhttp3.Request
import okhttp3.RequestBody

/**
 * A request being put together for one URL (the wrapped network call builds it anew for each
 * execute): URL, headers and method over okhttp's Request.Builder. [kind] only tells the merged
 * callers apart.
 */
class HttpRequestBuilder(val kind: Int) {
    private val builder = Request.Builder()

    fun setUrl(url: String): HttpRequestBuilder = apply { builder.url(url) }

    fun addHeader(name: String, value: String): HttpRequestBuilder = apply { builder.addHeader(name, value) }

    fun setMethod(method: String, body: RequestBody?): HttpRequestBuilder = apply { builder.method(method, body) }

    fun build(): Request = builder.build()
}
