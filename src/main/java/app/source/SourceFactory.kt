package app.source

import java.io.IOException

/** Makes the connection that a download reads [url] through. */
interface SourceFactory {
    @Throws(IOException::class)
    fun createSource(url: String): HttpResponseReader
}
