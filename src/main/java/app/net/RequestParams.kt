package app.net

import app.http.EmptyRequest

/** The body of requests that carry no parameters of their own. */
object RequestParams {
    @JvmStatic
    fun build(): EmptyRequest = EmptyRequest()
}
