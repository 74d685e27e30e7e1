package app.request

import okhttp3.Request

/**
 * Builds the request of one download connection on OkHttp's [Request.Builder]: the url, the
 * headers and the method are set one by one and [build] makes the request (GET unless
 * [setMethod] changed it). [kind] tells which caller made it and changes nothing.
 */
class HttpRequestBuilder(val kind: Int) {
    private val builder = Request.Builder()

    fun setUrl(url: String): HttpRequestBuilder {
        builder.url(url)
        return this
    }

    fun addHeader(name: String, value: String): HttpRequestBuilder {
        builder.addHeader(name, value)
        return this
    }

    /** Sets the method; [body] is null for methods without a body (HEAD, GET). */
    fun setMethod(method: String, body: okhttp3.RequestBody?): HttpRequestBuilder {
        builder.method(method, body)
        return this
    }

    fun build(): Request = builder.build()
}
