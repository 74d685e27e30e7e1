package request

import app.http.EmptyRequest

/** The request bodies of calls that send no parameters of their own. */
object RequestParams {
    @JvmStatic
    fun defaults(): EmptyRequest = EmptyRequest()

    @JvmStatic
    fun build(): EmptyRequest = EmptyRequest()
}
