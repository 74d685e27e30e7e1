package app.api.model

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request that passes through the client: [level] 0 logs nothing, 1 the method and url,
 * 2 and above also the response code and the time it took.
 */
class LoggingInterceptor(private val level: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (level <= 0) return chain.proceed(request)
        Log.d(TAG, "--> ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        if (level >= 2) {
            val tookMs = (System.nanoTime() - start) / 1_000_000
            Log.d(TAG, "<-- ${response.code} ${request.url} (${tookMs} ms)")
        }
        return response
    }

    private companion object {
        const val TAG = "Http"
    }
}
