package app.download

import android.app.AppOpsManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import app.data.DownloadData
import com.web.devbroodyy.max.browser.db.BrowserDB
import androidx.test.core.app.ApplicationProvider
import com.liulishuo.okdownload.OkDownload
import com.sun.net.httpserver.HttpExchange
import com.web.devbroodyy.max.browser.download.DownloadService
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs

/** What the download tests set up before each test (test support, not a test). */
object TestDownloads {
    /**
     * OkDownload as the app builds it, for this test's application: the JVM keeps the first
     * application's singleton otherwise (its file stream closes a ParcelFileDescriptor, which
     * Robolectric on JDK 17 can close only with surefire's `--add-opens java.base/java.io`).
     * Robolectric reports no free space unless told, and OkDownload checks it before writing.
     */
    fun rebindOkDownload() {
        OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        OkDownload.setSingletonInstance(
            OkDownload.Builder(ApplicationProvider.getApplicationContext()).build())
        ShadowStatFs.registerStats("/", 1 shl 20, 1 shl 20, 1 shl 20)
        ShadowStatFs.registerStats(DownloadService.downloadDir, 1 shl 20, 1 shl 20, 1 shl 20)
    }

    /** The device on Wi-Fi (Robolectric's starts on mobile data, which asks before a download). */
    fun onWifi() {
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true))
    }

    /** All-files access as the user grants ([allowed]) or withholds it in the system's settings page. */
    fun allFilesAccess(allowed: Boolean) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Robolectric's device has no shared storage (the access check reads its first) until one is added.
        ShadowEnvironment.addExternalDir("storage")
        shadowOf(context.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            context.applicationInfo.uid, context.packageName, if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED)
    }

    /** Answers [ex] with [body] (only its length for a HEAD), or with 404 where there is none. */
    fun answer(ex: HttpExchange, body: ByteArray?) {
        if (body == null) {
            ex.sendResponseHeaders(404, -1)
        } else if (ex.requestMethod == "HEAD") {
            ex.responseHeaders.add("Content-Length", body.size.toString())
            ex.sendResponseHeaders(200, -1)
        } else {
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.write(body)
        }
        ex.close()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Idles the main looper until [done] gives a value, up to [seconds]. */
    fun <T> waitFor(seconds: Int = 20, done: () -> T?): T? {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            done()?.let { return it }
            idle()
            Thread.sleep(50)
        }
        return done()
    }

    /** The download record of [url], read off the main thread as the app reads it. */
    fun rowOf(url: String): DownloadData? = runBlocking(Dispatchers.IO) {
        BrowserDB.getInstance().downloadDao().getAll().firstOrNull { it.url == url }
    }
}
