/*
 * Prepares and enqueues an OkDownload task for one url and file name. A stored cache record is
 * reused, restoring its referrer, cached MIME type and directory. Otherwise a new record is built
 * under the download directory. A HEAD request follows, with headers from a JSON title cache entry
 * if one exists. The task is then built, its id written into the record, and the record saved and
 * registered before the task is enqueued.
 */
package app.download

import app.ads.GsonHolder
import app.browser.VideoSniffer
import androidx.room.util.performBlocking
import app.data.DownloadData
import app.data.QuickIcon
import app.data.RoomQueryBlock
import app.net.HttpClient
import com.liulishuo.okdownload.DownloadTask
import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.download.DownloadService
import java.io.File

class DownloadStarter(
    private val fileName: String,
    private val url: String,
    private val taskKey: String,
) {
    /**
     * Runs the database queries and the HEAD request in the caller's context, with no dispatcher
     * switch.
     */
    suspend fun run() {
        val cacheEntry: DownloadData
        val directory: File?

        // Check database for existing entry
        val existing = BrowserDB.getInstance().cacheDao().find(url, fileName)
        if (existing != null) {
            // Use existing database record
            cacheEntry = existing
            // The stored origin url is put back under taskKey, so later referrer lookups for this
            // key find it.
            existing.orgUrl?.let { VideoSniffer.referrers[taskKey] = it }

            // Probe content type
            val mime = performBlocking(BrowserDB.getInstance().iconDao().database, true, false, RoomQueryBlock(url, 12)) as QuickIcon?
            if (mime != null) {
                MediaTypes.mimeTypeCache[url] = mime.iconUrl
            }
            // Null if the stored path has no parent, which makes the later directory!! throw.
            directory = File(existing.filePath).parentFile
        } else {
            // New download session
            val referrer = VideoSniffer.referrers[taskKey]
            // With a referrer, subDir is only a separator: downloadDir "/d" becomes "/d/",
            // otherwise "/d". Both name the same directory.
            val subDir = if (referrer == null) "" else "${File.separator}"
            directory = File("${DownloadService.downloadDir}$subDir")
            directory.mkdirs()

            cacheEntry = DownloadData().apply {
                this.url = this@DownloadStarter.url
                orgUrl = referrer
                this.fileName = this@DownloadStarter.fileName
                filePath = File(directory, this@DownloadStarter.fileName).absolutePath
                // Other code checks fileType against "m3u8" to pick the m3u8 restart path.
                fileType = PathUtils.getExtension(this@DownloadStarter.fileName)
                stateType = 0
                createTime = System.currentTimeMillis()
            }
        }

        // Build download task
        val task: DownloadTask
        val title = VideoSniffer.titleCache[url]
        if (title != null) {
            // The cached entry is read as a JSON object of header names to values. Each pair is
            // sent with the HEAD request and added to the task.
            val params =
                GsonHolder.gson.fromJson<Map<String, String>>(title, StringMapTypeToken().type)
            val headers =
                HttpClient.head(url, params).headers as Map<String?, List<String?>?>
            // This only tries to parse the length. A non-numeric value is printed and the download
            // goes on.
            checkContentLength(headers)

            val builder = DownloadTask.Builder(url, directory!!.absolutePath, this@DownloadStarter.fileName)
            for (key in params.keys) {
                builder.addHeader(key, params[key])
            }
            // Limits progress callbacks to at most one per 500 ms.
            builder.setMinIntervalMillisCallbackProcess(500)
            builder.setFilename(this@DownloadStarter.fileName)
            task = builder.build()
        } else {
            val headers =
                HttpClient.head(url).headers as Map<String?, List<String?>?>
            checkContentLength(headers)

            val builder = DownloadTask.Builder(
                url,
                directory!!.absolutePath, fileName
            )
            builder.setMinIntervalMillisCallbackProcess(500)
            builder.setFilename(this@DownloadStarter.fileName)
            task = builder.build()
        }

        cacheEntry.taskId = task.id

        // Persist and register, before the task runs: its callbacks update this record.
        BrowserDB.getInstance().cacheDao().insert(cacheEntry)
        DownloadService.activeTasks[task.id] = task
        // Schedule download: OkDownload's dispatcher skips a task that is already completed or
        // conflicts with a running one.
        task.enqueue(DownloadCallbacks())
    }

    /**
     * Only the first Content-Length value is parsed, and an empty list is skipped.
     */
    private fun checkContentLength(headers: Map<String?, List<String?>?>) {
        if (headers.containsKey("Content-Length")) {
            val lengthStr = headers["Content-Length"]!!
            if (lengthStr.size > 0) {
                try {
                    // The parsed length is not used
                    java.lang.Long.parseLong(lengthStr[0])
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
