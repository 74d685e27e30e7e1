/*
 * One class fills several separate roles through four untyped slots, and the constructor that ran
 * sets kind to mark which role an instance plays. As an HTTP connection (kind 4), setRequestHeader
 * and sendHead shape a request builder, execute sends it through OkHttpClient via
 * FirebasePerfOkHttpClient, and the status, header and body readers read the stored Response until
 * release clears it. As a database helper (kind 0) it runs save and lookup tasks through
 * TransactionRunner, and as kind 1 it deletes one download row on a connection. Each method casts
 * the slots to the types its own role needs, so calling it on another kind throws
 * ClassCastException.
 */
package app.data

import android.app.Application
import android.content.Context
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import app.analytics.NetworkRegistry
import app.analytics.RequestDispatcher
import app.config.ConfigProvider
import app.dbutil.TransactionRunner
import app.defaults.HeaderDefaults
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import app.inject.HttpCallable
import app.logging.RequestLogger
import app.provide.Provider
import app.request.HttpRequestBuilder
import app.source.HttpExecutable
import app.source.HttpResponseReader
import app.state.ClientState
import app.sync.ConnectionReporter
import app.sync.RequestInterceptor
import app.sync.RetryPolicy
import app.sync.ScheduledFlusher
import app.tasks.TaskQueue
import app.util.ContentTypeChecker
import com.facebook.applinks.b_2
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.web.devbroodyy.max.browser.db.BrowserDB_Impl
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService

class HttpCall : HttpCallable, HttpResponseReader, HttpExecutable, (SQLiteConnection) -> Any? {

    // Tells which constructor built this instance and so what the four slots below hold.
    @JvmField
    val kind: Int
    @JvmField
    var source: Any? = null
    @JvmField
    var delegate: Any? = null
    @JvmField
    var request: Any? = null
    @JvmField
    var response: Any? = null

    constructor() {
        // Kind 7 starts with every slot empty, so the nullable readers such as getResponseHeader
        // return null.
        this.kind = 7
        this.source = null
        this.delegate = null
        this.request = null
        this.response = null
    }

    constructor(source: Any?, delegate: Any?, request: Any?, response: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.delegate = delegate
        this.request = request
        this.response = response
    }

    constructor(requestLogger: RequestLogger, taskQueue: TaskQueue, retryPolicy: RetryPolicy, reporter: ConnectionReporter, context: Context, connectionString: String, requestInterceptor: RequestInterceptor, executor: ScheduledExecutorService) {
        this.kind = 2
        // The same set object goes to the ScheduledFlusher and into source, so flushPending checks
        // the very set the flusher was built with; a LinkedHashSet keeps insertion order and drops
        // duplicates.
        val hashSet = LinkedHashSet<Any?>()
        this.source = hashSet
        this.delegate = ScheduledFlusher(requestLogger, taskQueue, retryPolicy, reporter, context, connectionString, hashSet, requestInterceptor, executor)
        this.request = context
        this.response = executor
    }

    constructor(client: OkHttpClient, url: String) {
        this.kind = 4
        val requestBuilder = HttpRequestBuilder(14)
        // Only the url is set here; headers and method come later from setRequestHeader and
        // sendHead, and nothing is sent until execute.
        requestBuilder.setUrl(url)
        this.source = client
        this.delegate = requestBuilder
        this.request = null
        this.response = null
    }

    constructor(application: Application) {
        this.kind = 6
        this.source = application.applicationContext
        this.delegate = null
        this.request = HeaderDefaults.DEFAULT
        this.response = null
    }

    constructor(database: BrowserDB_Impl) {
        this.kind = 0
        this.source = database
        // CacheWriteTask is given this instance, so it can reach the adapter and the two caches
        // through these public slots.
        this.delegate = EntityInsertAdapter(0)
        this.request = EntryCache(0)
        this.response = EntryCache(1)
    }

    /**
     * Kind 1: a database block (run with performBlocking on [dao]'s database) that deletes the
     * download row of [data] (its url and file name).
     */
    constructor(dao: DownloadDao, data: DownloadData, kind: Int) {
        this.kind = kind
        this.source = dao
        this.delegate = data
        this.request = null
        this.response = null
    }

    /** The kind 1 block: deletes the row of the download in delegate; the rows deleted. */
    override fun invoke(connection: SQLiteConnection): Any? {
        val data = this.delegate as DownloadData
        // Parameters bind by position, 1 for url and 2 for file name; use closes the statement
        // even if step throws.
        connection.prepare("delete from download_data where url = ? and fileName = ?").use { statement ->
            statement.bindText(1, data.url)
            statement.bindText(2, data.fileName)
            statement.step()
        }
        // This is the count of rows changed by the last statement on this connection, so a
        // download with no matching row gives 0.
        return getTotalChangedRows(connection)
    }

    constructor(ids: ArrayList<*>, uniqueWorkNames: ArrayList<*>, tags: ArrayList<*>, states: ArrayList<*>) {
        // Kind 3 only stores the four lists as given; no method shown reads them.
        this.kind = 3
        this.source = ids
        this.delegate = uniqueWorkNames
        this.request = tags
        this.response = states
    }

    @Synchronized
    fun flushPending() {
        // The lock is this instance. A flush with delay 0 is scheduled only when the set has
        // entries, so an empty set schedules nothing.
        if (!(this.source as LinkedHashSet<*>).isEmpty()) {
            (this.delegate as ScheduledFlusher).schedule(0L)
        }
    }

    @Throws(IOException::class)
    override fun execute(): HttpExecutable {
        // If the call throws IOException, request and response keep their earlier values, because
        // both are assigned only after execute returns.
        val builtRequest = (this.delegate as HttpRequestBuilder).build()
        this.response = FirebasePerfOkHttpClient.execute((this.source as OkHttpClient).newCall(builtRequest))
        this.request = builtRequest
        return this
    }

    fun saveEntity(entity: DownloadData) {
        val task = CacheWriteTask(this, entity, 0)
        // The database comes from source, so only a kind 0 instance can save; findEntry passes the
        // two flags in the opposite order.
        TransactionRunner.perform(this.source as BrowserDB_Impl, false, true, task)
    }

    override fun getContentType(): String? {
        val httpResponse = this.response as Response?
        var str: String? = null
        var finalRequest: Request? = null
        // A url is returned only when all hold: a prior response exists, the final response is
        // successful, and ContentTypeChecker accepts the prior response's code. In every other
        // case, including before execute, the result is null.
        if ((if (httpResponse != null) httpResponse.priorResponse else null) != null && httpResponse != null && httpResponse.isSuccessful && ContentTypeChecker.accepts(httpResponse.priorResponse!!.code)) {
            val another = this.response as Response?
            if (another != null) {
                finalRequest = another.request
            }
            // This is the final request's url, the address reached after the prior response, as
            // text.
            str = (finalRequest?.url).toString()
        }
        return str
    }

    override fun setRequestHeader(name: String, value: String) {
        // If-Match headers are not forwarded to the request.
        if ("If-Match" == name) {
            return
        }
        (this.delegate as HttpRequestBuilder).addHeader(name, value)
    }

    override fun getResponseHeader(name: String): String? {
        // Null both before execute and when the response lacks the header.
        val httpResponse = this.response as Response?
        return if (httpResponse != null) httpResponse.header(name) else null
    }

    fun findEntry(url: String, contentType: String): DownloadData? {
        val task = CacheLookupTask(url, contentType, 0)
        return TransactionRunner.perform(this.source as BrowserDB_Impl, true, false, task) as DownloadData?
    }

    override fun get(): Any {
        val executor = (this.source as Provider<*>).get() as Executor
        val configProvider = (this.delegate as Provider<*>).get() as ConfigProvider
        // The request slot is cast to b_2, the others to Provider; each call builds a new
        // RequestDispatcher from the four values.
        val networkRegistry = (this.request as b_2).get() as NetworkRegistry
        val clientState = (this.response as Provider<*>).get() as ClientState
        return RequestDispatcher(executor, configProvider, networkRegistry, clientState)
    }

    override fun sendHead(): Boolean {
        (this.delegate as HttpRequestBuilder).setMethod("HEAD", null)
        return true
    }

    @Throws(IOException::class)
    override fun getBodyStream(): InputStream {
        val httpResponse = this.response as Response?
        if (httpResponse == null) {
            throw IOException("Please invoke execute first!")
        }
        val body = httpResponse.body
        if (body != null) {
            // The stream reads from the response body, and release closes the Response, so it must
            // be consumed before release.
            return body.source().inputStream()
        }
        throw IOException("no body found on response!")
    }

    override fun getRequestHeaders(): Map<String, List<String>> {
        // After execute the headers actually sent are returned; before it, the builder is built
        // just to read its current headers.
        val sentRequest = this.request as Request?
        return if (sentRequest != null) sentRequest.headers.toMultimap() else (this.delegate as HttpRequestBuilder).build().headers.toMultimap()
    }

    override fun getResponseHeaders(): Map<String, List<String>>? {
        val httpResponse = this.response as Response?
        return if (httpResponse != null) httpResponse.headers.toMultimap() else null
    }

    @Throws(IOException::class)
    override fun getStatusCode(): Int {
        val httpResponse = this.response as Response?
        if (httpResponse == null) {
            // Same guard as getBodyStream: no Response means execute has not run or release has
            // cleared it.
            throw IOException("Please invoke execute first!")
        }
        return httpResponse.code
    }

    override fun release() {
        // The builder in delegate is kept, so execute can run again after release, and the readers
        // behave as before execute.
        val httpResponse = this.response as Response?
        httpResponse?.close()
        this.request = null
        this.response = null
    }

    override fun toString(): String {
        // Only kind 5 prints as an empty string; every other kind uses the default Object text.
        if (this.kind != 5) {
            return super.toString()
        }
        return ""
    }

}
