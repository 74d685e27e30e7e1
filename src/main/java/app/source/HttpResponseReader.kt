package app.source

import java.io.IOException
import java.io.InputStream

/** The response side of a download connection: status, headers, body and the redirect target. */
interface HttpResponseReader {
    @Throws(IOException::class)
    fun getStatusCode(): Int

    @Throws(IOException::class)
    fun getBodyStream(): InputStream

    fun getResponseHeaders(): Map<String, List<String>>?

    fun getResponseHeader(name: String): String?

    /** The url that a redirect led to, or null when the response was not redirected. */
    fun getContentType(): String?
}
