package app.data

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.request.RequestBody
import app.source.HttpExecutable
import app.source.HttpResponseReader
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

/**
 * Two roles, chosen by the constructor.
 *
 * List range ([kind] 25 and the like): reads the visible range of [recyclerView] and hands it to
 * [callback] as `[first, last]` adapter positions: kind 25 takes the first completely visible
 * row, other kinds the first visible row. Nothing is reported while the list is empty or not laid
 * out. [adapter] is the list's adapter, kept for the callback's side.
 *
 * Download connection (kind 8): a plain [URLConnection] to the URL in [delegate], opened with the
 * settings in [request] ([RequestBody]) on first use; [execute] connects, and the response is read
 * through [HttpResponseReader].
 */
class AdRevenueTracker private constructor(
    val callback: ((Any?) -> Unit)?,
    val adapter: RecyclerView.Adapter<*>?,
    val recyclerView: RecyclerView?,
    val kind: Int,
    /** Set when the connection follows redirects itself (kind 8). */
    val followRedirects: Boolean,
) : Runnable, HttpExecutable, HttpResponseReader {

    constructor(
        callback: (Any?) -> Unit,
        adapter: RecyclerView.Adapter<*>,
        recyclerView: RecyclerView,
        kind: Int,
    ) : this(callback, adapter, recyclerView, kind, false)

    constructor(kind: Int, followRedirects: Boolean) : this(null, null, null, kind, followRedirects)

    /** Kind 8: the URL to open. */
    @JvmField
    var delegate: Any? = null

    /** Kind 8: how to open it ([RequestBody]), or null for a direct connection. */
    @JvmField
    var request: Any? = null

    private var connection: URLConnection? = null

    /**
     * The animator the tracker's owner keeps running; its end clears this only while it is still
     * the one held here (AnimationCallback kind 6).
     */
    @JvmField
    var valueAnimator: android.animation.Animator? = null

    override fun run() {
        val manager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        if (adapter == null || adapter.itemCount == 0) return
        val first = if (kind == 25) {
            manager.findFirstCompletelyVisibleItemPosition()
        } else {
            manager.findFirstVisibleItemPosition()
        }
        val last = manager.findLastVisibleItemPosition()
        if (first < 0 || last < 0) return
        callback?.invoke(listOf(first, last))
    }

    private fun connection(): URLConnection {
        connection?.let { return it }
        val url = delegate as URL
        val settings = request as RequestBody?
        val proxy = settings?.proxy
        val opened = if (proxy != null) url.openConnection(proxy) else url.openConnection()
        if (settings != null) {
            if (settings.connectTimeout > 0) opened.connectTimeout = settings.connectTimeout
            if (settings.readTimeout > 0) opened.readTimeout = settings.readTimeout
        }
        (opened as? HttpURLConnection)?.instanceFollowRedirects = followRedirects
        connection = opened
        return opened
    }

    override fun setRequestHeader(name: String, value: String) {
        connection().addRequestProperty(name, value)
    }

    override fun sendHead(): Boolean {
        val http = connection() as? HttpURLConnection ?: return false
        http.requestMethod = "HEAD"
        return true
    }

    @Throws(IOException::class)
    override fun execute(): HttpExecutable {
        connection().connect()
        return this
    }

    override fun getRequestHeaders(): Map<String, List<String>> = connection().requestProperties

    override fun release() {
        try {
            connection?.getInputStream()?.close()
        } catch (e: IOException) {
            // Nothing was read, or the stream is already gone.
        }
        val http = connection as? HttpURLConnection
        try {
            http?.errorStream?.close()
        } catch (e: IOException) {
            // No error body, or the stream is already gone.
        }
        http?.disconnect()
        connection = null
    }

    @Throws(IOException::class)
    override fun getStatusCode(): Int {
        val current = connection()
        return if (current is HttpURLConnection) current.responseCode else HttpURLConnection.HTTP_OK
    }

    @Throws(IOException::class)
    override fun getBodyStream(): InputStream = connection().getInputStream()

    override fun getResponseHeaders(): Map<String, List<String>>? =
        connection?.headerFields?.filterKeys { it != null }

    override fun getResponseHeader(name: String): String? = connection?.getHeaderField(name)

    /** The URL the response finally came from when it differs from the one asked for, else null. */
    override fun getContentType(): String? {
        val current = connection ?: return null
        val asked = delegate as URL?
        return if (asked != null && current.url != asked) current.url.toString() else null
    }
}
