/*
 * Creates an HttpResponseReader for a URL, chosen by kind. Kind 0 sets up and executes an
 * AdRevenueTracker around the parsed URL. Every other kind wraps the URL in an HttpCall over a
 * newly built OkHttpClient with a LoggingInterceptor.
 */
package app.source

import app.api.model.LoggingInterceptor
import app.data.AdRevenueTracker
import app.data.HttpCall
import okhttp3.OkHttpClient
import app.request.RequestBody
import java.io.IOException
import java.net.URL

class RemoteSourceFactory(val kind: Int) : SourceFactory {
    @Throws(IOException::class)
    override fun createSource(url: String): HttpResponseReader {
        when (kind) {

            // kind 0 wraps the URL in its own reader, any other kind goes through the HTTP client
            0 -> {
                // A malformed string throws MalformedURLException, which is an IOException, out of
                // createSource.
                val dataSource = URL(url)
                val request = RequestBody()
                val conn = AdRevenueTracker(8, false)
                conn.delegate = dataSource
                conn.request = request
                conn.execute()
                return conn
            }
            else -> {
                val builder = OkHttpClient.Builder()
                val interceptor = LoggingInterceptor(2)
                builder.addInterceptor(interceptor)
                return HttpCall(builder.build(), url)
            }
        }
    }
}
