package app.source

import java.io.IOException

/**
 * One download connection before it runs: request headers and method are set, then [execute]
 * sends it and gives the connection back for reading ([HttpResponseReader]); [release] frees the
 * response.
 */
interface HttpExecutable {
    fun setRequestHeader(name: String, value: String)

    /** Switches the request to HEAD; true when the connection supports it. */
    fun sendHead(): Boolean

    @Throws(IOException::class)
    fun execute(): HttpExecutable

    /** The headers the request carries (or carried, once executed). */
    fun getRequestHeaders(): Map<String, List<String>>

    fun release()
}
