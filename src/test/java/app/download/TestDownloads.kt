package app.download

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.file.DownloadOutputStream
import com.web.devbroodyy.max.browser.download.DownloadService
import java.io.File
import java.io.RandomAccessFile
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs

/** What the download tests set up before each test (test support, not a test). */
object TestDownloads {
    /**
     * OkDownload as the app builds it, for this test's application: the JVM keeps the first
     * application's singleton otherwise. Its files are written through [PlainFileStream]:
     * OkDownload's own stream closes a ParcelFileDescriptor, which Robolectric on JDK 17 can only
     * close with `--add-opens java.base/java.io=ALL-UNNAMED`; without it every close throws and
     * leaves the file's stream and lock behind (a paused download can't start again).
     * Robolectric reports no free space unless told, and OkDownload checks it before writing.
     */
    fun rebindOkDownload() {
        OkDownload::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        OkDownload.setSingletonInstance(
            OkDownload.Builder(ApplicationProvider.getApplicationContext()).outputStreamFactory(PlainFileStream).build())
        ShadowStatFs.registerStats("/", 1 shl 20, 1 shl 20, 1 shl 20)
        ShadowStatFs.registerStats(DownloadService.downloadDir, 1 shl 20, 1 shl 20, 1 shl 20)
    }

    /** The device on Wi-Fi (Robolectric's starts on mobile data, which asks before a download). */
    fun onWifi() {
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true))
    }

    /** A download file written with RandomAccessFile. */
    class PlainFileStream(file: File) : DownloadOutputStream {
        private val raf = RandomAccessFile(file, "rw")
        override fun write(b: ByteArray, off: Int, len: Int) = raf.write(b, off, len)
        override fun close() = raf.close()
        override fun flushAndSync() = raf.fd.sync()
        override fun seek(offset: Long) = raf.seek(offset)
        override fun setLength(newLength: Long) = raf.setLength(newLength)

        companion object : DownloadOutputStream.Factory {
            override fun create(context: Context, file: File, flushBufferSize: Int) = PlainFileStream(file)
            override fun create(context: Context, uri: Uri, flushBufferSize: Int) = PlainFileStream(File(uri.path!!))
            override fun supportSeek() = true
        }
    }
}
