package params

import app.http.EmptyRequest

/** Builds the bodies of the server requests that carry no parameters. */
object ApiParams {
    @JvmStatic
    fun build(): EmptyRequest = EmptyRequest()
}
