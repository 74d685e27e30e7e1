package com.web.devbroodyy.max.browser.download

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.IBinder
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.download.CacheReadTask
import app.download.ConversionQueue
import app.download.DownloadLauncher
import app.download.QueueItem
import com.web.devbroodyy.max.browser.db.BrowserDB
import app.download.DownloadStarter
import app.download.DuPingUtil
import app.download.HlsDownloadTask
import app.download.HlsDownloadTask2
import app.download.saveBase64FileCoroutine
import com.liulishuo.okdownload.DownloadContext
import com.liulishuo.okdownload.DownloadTask
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Keeps the app alive while downloads run (a foreground service with a plain "downloading"
 * notice) and, through its companion, starts, pauses and resumes them: single files through
 * OkDownload ([DownloadStarter]), HLS playlists through [HlsDownloadTask], `data:` URLs written
 * straight to a file.
 */
class DownloadService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        instance = this
        refresh(true)
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        instance = null
        foreground = false
        super.onDestroy()
    }

    private fun enterForeground() {
        if (foreground) return
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(getString(android.R.string.untitled))
            .setOngoing(true)
            .build()
        try {
            startForeground(FOREGROUND_ID, notification)
            foreground = true
        } catch (e: RuntimeException) {
            // No channel or no permission: the downloads still run, only without the notice.
            e.printStackTrace()
        }
    }

    private fun leaveForeground() {
        if (!foreground) return
        stopForeground(STOP_FOREGROUND_REMOVE)
        foreground = false
    }

    companion object {
        private const val CHANNEL_ID = "CHANNEL_DOWNLOAD"
        private const val FOREGROUND_ID = 4999

        @Volatile
        private var instance: DownloadService? = null

        @Volatile
        private var foreground = false

        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /** The monitor that the HLS finish pass and the task remover hold while they update. */
        @JvmField
        val lock = Any()

        /** The single-file OkDownload tasks by task id. */
        @JvmField
        val activeTasks: MutableMap<Int, DownloadTask> = ConcurrentHashMap()

        /** The same map as [activeTasks], under the name the OkDownload listener uses. */
        @JvmStatic
        val runningTasks: MutableMap<Int, DownloadTask>
            get() = activeTasks

        /**
         * The running HLS segment batches by notification id: record id * 10 (+100000 for the
         * audio track, +200000 for subtitles) + the batch slot.
         */
        @JvmField
        val runningContexts: MutableMap<Int, DownloadContext> = ConcurrentHashMap()

        /** The Java-side handle of the start calls (`DownloadService.launcher`). */
        @JvmField
        val launcher = DownloadLauncher

        /** Videos saved for a tab: tab → url → video. */
        private val tabVideos = ConcurrentHashMap<String, MutableMap<String, VideoInfo>>()

        @JvmStatic
        val isRunning: Boolean
            get() = instance != null

        @JvmStatic
        val isActive: Boolean
            get() = isRunning

        /** The download folder: Download/MaxBrowser in the app's external files, else in its files. */
        @JvmStatic
        val downloadDir: String
            get() {
                val app = BaseApplication.instance
                val base = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(app.filesDir, "Download")
                return File(base, "MaxBrowser").absolutePath
            }

        @JvmStatic
        val rootDir: String
            get() = downloadDir

        /** Puts the running service into the foreground ([on]) or takes it out. */
        @JvmStatic
        fun updateForeground(on: Boolean) {
            val service = instance ?: return
            if (on) service.enterForeground() else service.leaveForeground()
        }

        fun setForeground(on: Boolean) = updateForeground(on)

        /**
         * Stays in the foreground while any single file or HLS batch is running, otherwise leaves
         * it; [keep] keeps the service itself alive even with nothing running.
         */
        @JvmStatic
        fun refresh(keep: Boolean) {
            val service = instance ?: return
            val busy = activeTasks.isNotEmpty() || runningContexts.values.any { it.isStarted }
            if (busy) {
                service.enterForeground()
            } else {
                service.leaveForeground()
                if (!keep) service.stopSelf()
            }
        }

        /**
         * Whether an HLS batch of the track [id] (record id * 10 + track offset) is running in
         * any of its slots. [suffix] names the track folder (".ts", ".ts_a", ".ts_s").
         */
        @JvmStatic
        fun isTaskActive(id: Int, suffix: String): Boolean =
            runningContexts.any { (key, context) -> key >= id && key < id + 10 && context.isStarted }

        /** Starts the service (which keeps downloads alive), if it is not running. */
        @JvmStatic
        fun resumeTask(taskId: Int) {
            val app = BaseApplication.instance
            try {
                app.startService(Intent(app, DownloadService::class.java).putExtra("KEY_ID", taskId))
            } catch (e: IllegalStateException) {
                // Background start not allowed: the downloads run without the service.
                e.printStackTrace()
            }
        }

        /** Stops the single file [taskId] or every HLS batch of the record [taskId]. */
        @JvmStatic
        fun pause(taskId: Int) {
            activeTasks.remove(taskId)?.cancel()
            val iterator = runningContexts.entries.iterator()
            while (iterator.hasNext()) {
                val (key, context) = iterator.next()
                if ((key % 100000) / 10 == taskId) {
                    context.stop()
                    iterator.remove()
                }
            }
            refresh(true)
        }

        /** A single file has ended (finished or failed): forget it. */
        @JvmStatic
        fun finishTask(taskId: Int) {
            activeTasks.remove(taskId)
            refresh(true)
        }

        /** An HLS download has finished: its local playlist is queued for the remux to mp4. */
        @JvmStatic
        fun onDownloadFinished(url: String, fileName: String, title: String?) {
            refresh(true)
            val data = BrowserDB.getInstance().downloadDao().find(url, fileName) ?: return
            synchronized(ConversionQueue.queue) { ConversionQueue.queue.add(QueueItem(false, data.filePath, CacheReadTask(data))) }
            if (!ConversionQueue.running) {
                ConversionQueue.running = true
                ConversionQueue.startQueueDrain()
            }
        }

        /**
         * Starts the download of [url] as [fileName]: an HLS playlist when the video is one (or
         * the name or URL says m3u8), otherwise a single file.
         */
        @JvmStatic
        @JvmOverloads
        fun startDownload(
            activity: FragmentActivity?,
            url: String,
            fileName: String,
            info: VideoInfo? = null,
            autoStart: Boolean = true
        ) {
            if (autoStart) resumeTask(0)
            val isHls = info?.type == "m3u8" || info?.format == "m3u8" ||
                fileName.endsWith(".m3u8", true) || url.substringBefore('?').endsWith(".m3u8", true)
            if (isHls) {
                startHls(activity, fileName, url, true, info)
            } else {
                startFile(activity, fileName, fileName, url, info?.size ?: 0L, info?.fileSize ?: 0L, false)
            }
        }

        /**
         * The browser's download listener form: [mimeType] decides only where the name lacks an
         * extension; with no [fileName] the name is guessed from the url and [mimeType].
         */
        @JvmStatic
        fun startDownload(activity: FragmentActivity?, url: String, name: String?, mimeType: String?, info: VideoInfo?) {
            val fileName = name ?: android.webkit.URLUtil.guessFileName(url, null, mimeType)
            val hls = mimeType != null && (mimeType.contains("mpegurl", true))
            startDownload(activity, url, if (hls && !fileName.contains('.')) "$fileName.m3u8" else fileName, info)
        }

        /** The detected-videos sheet's form of [startDownload]. */
        @JvmStatic
        @JvmOverloads
        fun start(activity: FragmentActivity?, fileName: String, url: String, info: VideoInfo?, autoStart: Boolean = true) =
            startDownload(activity, url, fileName, info, autoStart)

        /** Downloads one chosen quality [item] of a detected video as [name]. */
        @JvmStatic
        fun addDownload(name: String, url: String, item: VideoInfo, autoStart: Boolean) =
            startDownload(null, url, name, item, autoStart)

        /** Sets up the records and folder of an HLS download and fetches it. */
        @JvmStatic
        @JvmOverloads
        fun startHls(activity: FragmentActivity?, fileName: String, url: String, isM3u8: Boolean, info: VideoInfo? = null) {
            scope.launch {
                // The playlist is fetched from its cached copy (a quality that PlaylistParser
                // listed); with none chosen yet, the first quality of [url].
                val source = info?.takeIf { it.fileUri != null }
                    ?: (HlsDownloadTask2.fetchPlaylist(url, fileName, false) as? List<*>)?.firstOrNull() as? VideoInfo
                HlsDownloadTask(HlsDownloadTask2(), url, fileName, source ?: info).invoke(this)
            }
        }

        /**
         * Downloads one file through OkDownload. [renamed] tells that [fileName] was made unique
         * from the name first asked for. One that a screen ([activity]) starts on a metered
         * (mobile) connection waits for the mobile-data prompt: its confirm starts it here again,
         * without a screen.
         */
        @JvmStatic
        fun startFile(
            activity: FragmentActivity?,
            displayName: String,
            fileName: String,
            url: String,
            contentLength: Long,
            fileSize: Long,
            renamed: Boolean
        ) {
            val connectivity = activity?.getSystemService(android.net.ConnectivityManager::class.java)
            if (activity != null && connectivity?.isActiveNetworkMetered == true) {
                val video = VideoInfo().apply { size = contentLength; this.fileSize = fileSize }
                activity.lifecycleScope.launch(block = app.download.ShowWifiPopupCoroutine(activity, url, fileName, video, true))
                return
            }
            scope.launch { DownloadStarter(fileName, url, url).run() }
        }

        /** A name for [name] that no file in the download folder has yet ("a(1).mp4"). */
        @JvmStatic
        suspend fun getUniqueFileName(name: String?, url: String, taken: HashSet<String>): String =
            DuPingUtil.hasDuping(name, url, taken)

        /**
         * Saves a `data:` URL as a file in the download folder, named [name] or "download" with
         * the extension of its media type (base64 or percent-encoded, as its header says); [callback], when a `(DownloadData) -> Unit`, hears of
         * the stored record.
         */
        @JvmStatic
        fun handleDataUrl(url: String, name: String, callback: Any?) {
            val header = url.substringAfter("data:").substringBefore(',')
            val mime = header.substringBefore(';')
            val ext = android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(mime.lowercase())
                ?: mime.substringAfter('/', "bin").substringBefore('+').ifEmpty { "bin" }
            scope.launch {
                val folder = File(downloadDir).apply { mkdirs() }
                val wanted = name.ifEmpty { "download_${System.currentTimeMillis()}.$ext" }
                val fileName = DuPingUtil.hasDuping(wanted, url, HashSet())
                val outFile = File(folder, fileName)
                @Suppress("UNCHECKED_CAST")
                val onProgress = callback as? (app.data.DownloadData) -> Unit ?: {}
                saveBase64FileCoroutine(url, fileName, folder, outFile, onProgress, "")
            }
        }

        /** Starts the download of [url] as [name] and says so. */
        @JvmStatic
        fun showDownloadTip(activity: FragmentActivity, url: String, name: String) {
            startDownload(activity, url, name)
            Toast.makeText(activity, name, Toast.LENGTH_SHORT).show()
        }

        /** Keeps [info] for the tab [tab] under its [url]. */
        @JvmStatic
        fun saveVideoInfo(context: Context, tab: String, url: String, info: VideoInfo) {
            tabVideos.getOrPut(tab) { ConcurrentHashMap() }[url] = info
        }
    }
}
