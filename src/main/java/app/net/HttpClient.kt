package app.net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Blocking HTTP calls of the download and sniffing code, on OkHttp (redirects followed). A
 * failed call gives code -1 and an empty body rather than an exception.
 */
object HttpClient {

    /** A response: [code] (-1 when the call failed), [body], [headers] by name, the [finalUrl] after redirects. */
    class Response(
        val code: Int,
        val body: String,
        val headers: Map<String, List<String>>,
        val finalUrl: String?
    ) {
        val statusCode: Int get() = code
        val url: String? get() = finalUrl
    }

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * The headers a media request starts from when the page gave none: any type, the bytes as
     * they are (so lengths and ranges hold), a kept-alive connection.
     */
    @JvmField
    val defaultHeaders: Map<String, String> = mapOf(
        "Accept" to "*/*",
        "Accept-Encoding" to "identity",
        "Connection" to "keep-alive",
    )

    private val headerMapType = object : TypeToken<Map<String, String>>() {}.type

    private fun request(url: String, headers: Map<String, String>, method: String): Response {
        val builder = try {
            Request.Builder().url(url)
        } catch (e: IllegalArgumentException) {
            return Response(-1, "", emptyMap(), null)
        }
        for ((name, value) in headers) builder.header(name, value)
        if (method == "HEAD") builder.head()
        return try {
            client.newCall(builder.build()).execute().use { resp ->
                val body = if (method == "HEAD") "" else resp.body?.string() ?: ""
                Response(resp.code, body, resp.headers.toMultimap().mapKeys { canonical(it.key) }, resp.request.url.toString())
            }
        } catch (e: IOException) {
            Response(-1, "", emptyMap(), null)
        }
    }

    /** OkHttp gives header names in lower case; callers look them up as "Content-Length". */
    private fun canonical(name: String): String =
        name.split('-').joinToString("-") { part -> part.replaceFirstChar { it.uppercaseChar() } }

    /** GET [url] with the request headers given as a JSON object of names to values ([headers], may be null). */
    @JvmStatic
    @JvmOverloads
    fun get(url: String, headers: String? = null): Response {
        val map: Map<String, String> = if (headers.isNullOrEmpty()) emptyMap() else try {
            Gson().fromJson(headers, headerMapType) ?: emptyMap()
        } catch (e: RuntimeException) {
            emptyMap()
        }
        return request(url, map, "GET")
    }

    /** POST the form [form] (values as text) to [url]. */
    @JvmStatic
    fun post(url: String, form: Map<String, Any?>): Response {
        val body = FormBody.Builder().apply { for ((k, v) in form) add(k, v?.toString() ?: "") }.build()
        val builder = try {
            Request.Builder().url(url).post(body)
        } catch (e: IllegalArgumentException) {
            return Response(-1, "", emptyMap(), null)
        }
        return try {
            client.newCall(builder.build()).execute().use { resp ->
                Response(resp.code, resp.body?.string() ?: "", resp.headers.toMultimap().mapKeys { canonical(it.key) }, resp.request.url.toString())
            }
        } catch (e: IOException) {
            Response(-1, "", emptyMap(), null)
        }
    }

    /** GET [url] sent from the page [referer]. */
    @JvmStatic
    fun fetch(url: String, referer: String?): Response =
        request(url, if (referer.isNullOrEmpty()) emptyMap() else mapOf("Referer" to referer), "GET")

    /** HEAD [url] with the request [headers]: status, headers and the URL reached after redirects. */
    @JvmStatic
    @JvmOverloads
    fun head(url: String, headers: Map<String, String> = emptyMap()): Response = request(url, headers, "HEAD")

    /** Saves the body of [url] to [file] (appending when [append]); true when it was written. */
    @JvmStatic
    fun download(url: String, file: File, append: Boolean): Boolean {
        val req = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            return false
        }
        return try {
            client.newCall(req).execute().use { resp ->
                val body = resp.body
                if (!resp.isSuccessful || body == null) return false
                file.parentFile?.mkdirs()
                FileOutputStream(file, append).use { out -> body.byteStream().copyTo(out) }
                true
            }
        } catch (e: IOException) {
            false
        }
    }
}
