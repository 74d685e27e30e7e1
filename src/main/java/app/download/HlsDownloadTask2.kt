package app.download

import android.media.MediaExtractor
import app.analytics3.ScanDoneEvent
import app.browser.VideoSniffer
import app.common.AppScope
import app.common.UrlUtils
import app.data.DownloadData
import app.data.M3u8DownloadData
import app.files.FileNames
import com.google.gson.Gson
import app.net.HttpClient
import com.google.gson.reflect.TypeToken
import bus.EventBus as LiveEventBus
import com.liulishuo.okdownload.DownloadContext
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.download.DownloadService
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class HlsDownloadTask2 {
    /**
     * Zero-length array used only as the monitor for the blocks that claim slots and read or write
     * the resume markers.
     */
    val lock = ByteArray(0)

    /**
     * A pass with retry false lowers this by one if it is positive, then waits in 500 ms steps
     * until it is zero, so other code must bring it down the rest of the way.
     */
    var retryCount = 0

    /** Track jobs of this download that have finished (HlsDownloadTask resets it). */
    var finishedJobs = 0
    /**
     * Set by the first pass that finds every segment already present, so the completion branch
     * runs at most once per instance.
     */
    var primaryStarted = false
    /**
     * Set when a pass starts a context for a ".ts", ".ts_a" or ".ts_s" worker.
     */
    var hasTsTask = false
    var hasAudioTask = false
    var hasSubtitleTask = false
    /**
     * Resume markers: the first URL not queued by the last batch, or "end" once the list ran out.
     * ".ts" and ".ts_a" each have their own marker, and every other uuid, ".ts_s" included, shares
     * lastOtherUrl.
     */
    var lastTsUrl = ""
    var lastAudioUrl = ""
    var lastOtherUrl = ""

    /**
     * Count of passes in progress. Each early exit lowers it again, but a pass that starts a
     * context returns with its count still held.
     */
    @Volatile
    var runningTasks = 0
    var lastTimeMs = 0L

    /**
     * Five slots, where 1 means taken. The slot index is added into the notification id, and each
     * slot's SpeedCalculator is kept in slotTasks at the same index.
     */
    val slotUsed = intArrayOf(0, 0, 0, 0, 0)
    val slotTasks = arrayOfNulls<SpeedCalculator>(5)

    suspend fun downloadSegments(m3u8Data: M3u8DownloadData, downloadData: DownloadData, m3u8Url: String, m3u8uuid: String, retry: Boolean) {
        runningTasks++

        val folderPath = m3u8Data.folderPath
        // Hash of the playlist URL, or 0 when it is null; it is only handed to the listener.
        val urlHash = m3u8Data.url?.hashCode() ?: 0
        val speedCalculator = SpeedCalculator()

        // Segments are stored under folderPath/m3u8uuid, the same folder the context later writes
        // into.
        val m3u8Folder = File(folderPath, m3u8uuid)
        if (!m3u8Folder.exists()) {
            m3u8Folder.mkdirs()
        }
        val segmentListener = DownloadTaskListener(downloadData, m3u8Data, m3u8Folder, urlHash, speedCalculator, this)

        // m3u8Url names the URL-list file that fetchPlaylist wrote as webUrl. If it is missing,
        // the pass ends before any slot is taken.
        val m3u8File = File(folderPath, m3u8Url)
        if (!m3u8File.exists()) {
            m3u8File.absolutePath
            runningTasks--
            return
        }

        val lines: List<String>
        try {
            // A read failure also ends the pass and releases its count.
            lines = m3u8File.bufferedReader().use { it.lineSequence().toList() }
        } catch (throwable: Throwable) {
            throwable.message
            runningTasks--
            return
        }

        // notExistUrls and notExistUrlNames are parallel lists: the name at index i is the local
        // file name for the URL at index i.
        val notExistUrls = ArrayList<String>()
        val notExistUrlNames = ArrayList<String>()
        // Lines are deduplicated by hashCode, and a skipped duplicate does not use up an index.
        // For example, a.ts, b.ts, a.ts give the names 0.ts and 1.ts.
        val lineHashes = HashSet<Int>()
        var notExistUrlSize = 0L
        var segmentIndex = 0
        var notExistCount = 0

        // Segments whose files already exist with content are counted as done, the rest are queued
        for (line in lines) {
            val extension = FileNames.getExtension(UrlUtils.stripQuery(line))
            val hash = line.hashCode()
            if (!lineHashes.contains(hash)) {
                lineHashes.add(hash)
                val segmentName = if (extension.length == 0) {
                    segmentIndex.toString()
                } else {
                    "$segmentIndex.$extension"
                }
                val segmentFile = File(folderPath + File.separator + m3u8uuid + File.separator + segmentName)
                // A file that exists but is empty is queued again. A file with content adds its
                // length to notExistUrlSize and one to notExistCount, the counters of segments
                // already done.
                if (segmentFile.exists()) {
                    if (segmentFile.length() == 0L) {
                        notExistUrls.add(line)
                        notExistUrlNames.add(segmentName)
                    } else {
                        notExistUrlSize += segmentFile.length()
                        notExistCount++
                    }
                } else {
                    notExistUrls.add(line)
                    notExistUrlNames.add(segmentName)
                }
                segmentIndex++
            }
        }

        // Only a first pass adds the on-disk totals, so passes relaunched with retry true do not
        // count the same files twice.
        if (!retry) {
            m3u8Data.downloadedCount = (m3u8Data.downloadedCount ?: 0) + notExistCount
            m3u8Data.downloadedSize = (m3u8Data.downloadedSize ?: 0L) + notExistUrlSize
            m3u8Data.receivedSize = (m3u8Data.receivedSize ?: 0L) + notExistUrlSize
            if (retryCount > 0) {
                retryCount--
            }
            while (retryCount > 0) {
                delay(500L)
            }
        }

        var slot = -1
        // Claims the first free slot of five. When all are taken the pass ends without queuing
        // anything.
        synchronized(lock) {
            for (index in 0 until 5) {
                if (slotUsed[index] == 0) {
                    slot = index
                    break
                }
            }
            if (slot == -1) {
                runningTasks--
                return
            }
            slotUsed[slot] = 1
            slotTasks[slot] = speedCalculator
        }

        // Ten ids per download. For example, id 7 in slot 2 gives 72 for ".ts", 100072 for ".ts_a"
        // and 200072 for ".ts_s".
        val notifyId = when (m3u8uuid) {
            ".ts_a" -> (downloadData.id ?: 0) * 10 + 100000 + slot
            ".ts_s" -> (downloadData.id ?: 0) * 10 + 200000 + slot
            else -> (downloadData.id ?: 0) * 10 + slot
        }

        val downloadedCount = m3u8Data.downloadedCount
        // When every counted segment is already on disk, the record is written as finished instead
        // of starting a download.
        if (downloadedCount != null && downloadedCount == m3u8Data.totalCount) {
            if (!primaryStarted) {
                primaryStarted = true
                // Status 4, progress 100 and downloaded and total bytes equal to downloadedSize
                // are written together with the playlist state, under the same monitor that
                // saveState uses.
                synchronized(DownloadService.lock) {
                    // mark the download as complete
                    downloadData.status = 4
                    downloadData.progress = 100
                    downloadData.downloadedBytes = m3u8Data.downloadedSize ?: 0L
                    downloadData.totalBytes = m3u8Data.downloadedSize ?: 0L
                    BrowserDB.getInstance().downloadDao().update(downloadData)
                    BrowserDB.getInstance().m3u8Dao().update(m3u8Data)
                }

                DownloadNotifications.cancelNotification(downloadData.id ?: 0)
                DownloadNotifications.showStartedNotification(downloadData)
                DownloadService.onDownloadFinished(downloadData.url, downloadData.fileName, downloadData.title)
                LiveEventBus.get(ScanDoneEvent::class.java.name).post(ScanDoneEvent(downloadData.url))
            }
            // Every pass that gets here frees its slot.
            slotUsed[slot] = 0
            slotTasks[slot] = null
            runningTasks--
            return
        }

        // Progress callbacks come at most once per second, tasks whose files are already complete
        // are passed, and files go into m3u8Folder.
        val queueSet = DownloadContext.QueueSet()
        queueSet.setMinIntervalMillisCallbackProcess(1000)
        queueSet.setPassIfAlreadyCompleted(true)
        queueSet.setParentPathFile(m3u8Folder)
        val contextBuilder = queueSet.commit()

        var addedCount = 0
        val totalCount = notExistUrls.size
        val finishedCount = 0
        val parentPath = m3u8Folder.absolutePath
        var nextUrl = ""

        // The headers stored for the page URL are parsed as a JSON string map and added to every
        // segment request. If parsing yields null, no headers are added.
        val headersJson = VideoSniffer.loadMeta(downloadData.url)
        val headers: HashMap<String, String>? = Gson()
            .fromJson(headersJson, object : TypeToken<HashMap<String, String>>() {}.type)

        // URLs before the resume marker are skipped. The URL equal to the marker clears it and is
        // queued along with up to 29 more. For example, with 100 URLs and an empty marker, u0 to
        // u29 are queued and the marker becomes u30. The next pass skips 30, queues u30 to u59 and
        // sets the marker to u60.
        synchronized(lock) {
            // Resume after the URL where the previous worker of this type stopped
            var resumeUrl = when (m3u8uuid) {
                ".ts" -> lastTsUrl
                ".ts_a" -> lastAudioUrl
                else -> lastOtherUrl
            }
            var skipped = 0
            for (segmentUrl in notExistUrls) {
                if (segmentUrl == resumeUrl) {
                    resumeUrl = ""
                } else if (resumeUrl.length > 0) {
                    skipped++
                    continue
                }
                // addedCount + skipped is the URL's position in notExistUrls, so the file name and
                // the tag-1 index stay aligned with the URL.
                val taskBuilder = DownloadTask.Builder(segmentUrl, parentPath, notExistUrlNames[addedCount + skipped])
                taskBuilder.setFilenameFromResponse(false)
                taskBuilder.setPriority(1)
                if (headers != null) {
                    for ((name, value) in headers) {
                        taskBuilder.addHeader(name, value)
                    }
                }
                val task = contextBuilder.bind(taskBuilder)
                task.addTag(1, addedCount + skipped)
                if (++addedCount >= 30) {
                    break
                }
            }

            // A marker that matched nothing, such as "end", leaves nextUrl empty, so the stored
            // marker is kept and nothing is queued.
            if (resumeUrl.length > 0) {
                nextUrl = ""
            } else {
                // When the list runs out, nextIndex equals its size and the marker becomes "end".
                val nextIndex = skipped + addedCount
                nextUrl = if (notExistUrls.size <= nextIndex) "end" else notExistUrls[nextIndex]
            }
            if (nextUrl.length > 0) {
                when (m3u8uuid) {
                    ".ts" -> lastTsUrl = nextUrl
                    ".ts_a" -> lastAudioUrl = nextUrl
                    else -> lastOtherUrl = nextUrl
                }
            }
        }

        // A context is only built when this batch queued something. Otherwise the code falls
        // through to release the slot.
        if (totalCount != 0 && addedCount != 0) {
            contextBuilder.setListener(
                HlsContextListener(this, m3u8Data, downloadData, m3u8Folder, finishedCount, slot, m3u8uuid, notifyId, addedCount, totalCount, m3u8Url)
            )
            val context = contextBuilder.build()
            // The context is stored under its notification id. The true argument asks okdownload
            // to run the batch's tasks serially.
            DownloadService.runningContexts[notifyId] = context
            context.start(segmentListener, true)

            when (m3u8uuid) {
                ".ts" -> hasTsTask = true
                ".ts_a" -> hasAudioTask = true
                ".ts_s" -> hasSubtitleTask = true
            }
            // While fewer than five passes run, another pass is launched with retry true. It picks
            // up from the marker just written, so batches chain until the slots, the pass limit or
            // the URLs run out.
            if (runningTasks < 5) {
                AppScope.launch {
                    downloadSegments(m3u8Data, downloadData, m3u8Url, m3u8uuid, true)
                }
            }
            return
        }

        // Nothing was queued, so this pass releases its count and its slot.
        runningTasks--
        slotUsed[slot] = 0
        slotTasks[slot] = null
    }

    suspend fun fetchPlaylist(dir: String, playlistUrl: String, data: DownloadData, m3u8Data: M3u8DownloadData, webUrl: String, m3u8uuid: String, localPlaylistName: String) {
        var currentUrl = playlistUrl
        val isLocal = currentUrl.startsWith("file://")

        val rawLines: List<String>
        if (!isLocal) {
            // A remote playlist is accepted only with a status below 300 and a non-empty body. It
            // is split on CRLF if the body contains one, and on LF otherwise.
            val resp = HttpClient.get(currentUrl, VideoSniffer.loadMeta(data.url))
            rawLines = if (resp.code < 300 && resp.body.length != 0) {
                val body = resp.body
                if (body.contains("\r\n")) {
                    body.split("\r\n")
                } else {
                    body.split("\n")
                }
            } else {
                ArrayList()
            }
        } else {
            val f = File(currentUrl.replace("file://", ""))
            rawLines = if (f.exists()) f.readLines() else ArrayList()
        }

        // An empty or unreadable playlist shows a notice on the main thread and stops before any
        // file is written.
        if (rawLines.isEmpty()) {
            withContext(Dispatchers.Main) {
                DownloadNotifications.showEmptyPlaylist()
            }
            return
        }

        val urls = ArrayList<String>()
        var totalDuration = 0.0
        for (line in rawLines) {
            if (!line.startsWith("#") && line.length != 0) {
                urls.add(line)
            } else if (line.startsWith("#EXTINF:")) {
                val cleaned = line.replace("#EXTINF:", "").substringBefore(",")
                totalDuration += Regex("[^0-9.]").replace(cleaned, "").toDoubleOrNull() ?: 0.0
            }
        }

        if (urls.size == 0) {
            withContext(Dispatchers.Main) {
                DownloadNotifications.showNoSegments()
            }
            return
        }

        // List of absolute segment URLs, appended in chunks
        val outFile = File(dir, webUrl)
        // The URL list is deleted first because it is only ever appended to.
        if (outFile.exists()) {
            outFile.delete()
        }
        outFile.parentFile?.mkdirs()

        val contentBuilder = StringBuilder()
        val urlHashes = HashSet<Int>()
        var pendingLines = 0
        var totalUrls = 0
        for (url in urls) {
            var fullUrl = url
            if (!UrlUtils.isAbsoluteUrl(fullUrl)) {
                // Relative segment URLs are resolved against m3u8Data.url for a local playlist and
                // against the fetched playlist URL otherwise.
                fullUrl = if (isLocal) {
                    UrlUtils.resolveUrl(m3u8Data.url, fullUrl)
                } else {
                    UrlUtils.resolveUrl(currentUrl, fullUrl)
                }
            }
            try {
                // Every URL is written, duplicates included, and downloadSegments drops the
                // duplicates later. totalUrls counts only URLs with distinct hashes.
                contentBuilder.append(fullUrl + '\n')
                pendingLines++
            } catch (ignored: Exception) {
            }
            val hash = fullUrl.hashCode()
            if (!urlHashes.contains(hash)) {
                urlHashes.add(hash)
                totalUrls++
                pendingLines++
            }
            // pendingLines goes up once per URL and once more per new hash, so the file is flushed
            // roughly every 51 to 101 URLs.
            if (pendingLines > 100) {
                pendingLines = 0
                outFile.appendText(contentBuilder.toString())
                contentBuilder.setLength(0)
            }
        }
        outFile.appendText(contentBuilder.toString())
        contentBuilder.setLength(0)

        m3u8Data.durationMs = (1000 * totalDuration).toLong()
        // The distinct URL count is added to the stored totalCount rather than replacing it, and
        // the record is then inserted or updated.
        m3u8Data.totalCount = (m3u8Data.totalCount ?: 0) + totalUrls
        BrowserDB.getInstance().m3u8Dao().insertOrUpdate(m3u8Data)

        // Rewritten playlist pointing to the local segment, key and map files
        val playlistFile = if (isLocal) File(dir, data.fileName) else File(dir, localPlaylistName)
        playlistFile.parentFile?.mkdirs()

        // Maps each raw segment line to its local name, so a repeated line reuses the name it was
        // given first.
        val urlNames = HashMap<String, String>()
        var segmentCount = 0
        pendingLines = 0
        val lineBuilder = StringBuilder()
        for (rawLine in rawLines) {
            var line = rawLine
            if (line.length == 0) {
                try {
                    lineBuilder.append("\n")
                    pendingLines++
                } catch (ignored: Exception) {
                }
            } else if (line.startsWith("#")) {
                // The URI attribute is replaced by the uuid without dots plus "crypt.key", and the
                // key is downloaded to that file in dir. For example, METHOD=AES-128,URI="k.bin"
                // under ".ts" becomes METHOD=AES-128,URI="tscrypt.key". Other attributes keep
                // their order.
                if (line.startsWith("#EXT-X-KEY")) {
                    val attributes = splitAttributes(line.replace("#EXT-X-KEY:", ""))
                    val keyBuilder = StringBuilder()
                    if (attributes.size > 0) {
                        for (attribute in attributes) {
                            if (attribute.startsWith("URI", true)) {
                                val keyUri = attribute.replace("URI=", "", true)
                                keyBuilder.append("URI=\"" + m3u8uuid.replace(".", "") + "crypt.key\"")
                                keyBuilder.append(",")
                                val keyUrl = if (isLocal) {
                                    UrlUtils.resolveUrl(m3u8Data.url, keyUri.replace("\"", ""))
                                } else {
                                    UrlUtils.resolveUrl(currentUrl, keyUri.replace("\"", ""))
                                }
                                val keyFile = File(dir, m3u8uuid.replace(".", "") + "crypt.key")
                                keyFile.parentFile?.mkdirs()
                                HttpClient.download(keyUrl, keyFile, false)
                            } else {
                                keyBuilder.append(attribute)
                                keyBuilder.append(",")
                            }
                        }
                        // Each attribute appended a trailing comma, so the last one is cut off.
                        line = "#EXT-X-KEY:" + keyBuilder.substring(0, keyBuilder.length - 1)
                    }
                } else if (line.startsWith("#EXT-X-MAP")) {
                    val attributes = splitAttributes(line.replace("#EXT-X-MAP:", ""))
                    val mapBuilder = StringBuilder()
                    if (attributes.size > 0) {
                        for (attribute in attributes) {
                            if (attribute.startsWith("URI", true)) {
                                val mapUri = attribute.replace("URI=", "", true)
                                mapBuilder.append("URI=\"" + m3u8uuid.replace(".", "") + "map.mp4\"")
                                mapBuilder.append(",")
                                val mapFile = File(dir, m3u8uuid.replace(".", "") + "map.mp4")
                                mapFile.parentFile?.mkdirs()
                                val mapUrl = if (isLocal) {
                                    UrlUtils.resolveUrl(m3u8Data.url, mapUri.replace("\"", ""))
                                } else {
                                    UrlUtils.resolveUrl(currentUrl, mapUri.replace("\"", ""))
                                }
                                HttpClient.download(mapUrl, mapFile, false)

                                // Detect AV1 from the init segment when no codec is known yet
                                val codec = m3u8Data.codec
                                // Only when no codec is stored yet are the init segment's tracks
                                // read. Any track whose mime type contains av1 sets the codec to
                                // "av01". Errors are swallowed by runCatching, and the extractor
                                // is released in every case.
                                if (codec == null || codec.length == 0) {
                                    runCatching {
                                        val extractor = MediaExtractor()
                                        try {
                                        extractor.setDataSource(mapFile.path)
                                        val trackCount = extractor.trackCount
                                        for (trackIndex in 0 until trackCount) {
                                            val trackFormat = extractor.getTrackFormat(trackIndex)
                                            if (trackFormat.containsKey("mime")) {
                                                val mime = (trackFormat.getString("mime") ?: "").lowercase(Locale.ROOT)
                                                if (mime == "video/av01" || mime.startsWith("video/av1") || mime.contains("av1")) {
                                                    m3u8Data.codec = "av01"
                                                }
                                            }
                                        }
                                        } finally {
                                            extractor.release()
                                        }
                                    }
                                }
                            } else {
                                mapBuilder.append(attribute)
                                mapBuilder.append(",")
                            }
                        }
                        line = "#EXT-X-MAP:" + mapBuilder.substring(0, mapBuilder.length - 1)
                    }
                }
            } else {
                if (urlNames.containsKey(line)) {
                    val mapped = urlNames[line]
                    if (mapped != null) {
                        line = mapped
                    }
                } else {
                    // The query is dropped and the text from the last slash on is used only to
                    // find the extension. For example, "a/seg.ts?x=1" under ".ts" becomes
                    // ".ts/0.ts".
                    val queryIndex = line.lastIndexOf("?")
                    var path = if (queryIndex == -1) line else line.substring(0, queryIndex)
                    if (path.contains("/")) {
                        path = path.substring(path.lastIndexOf("/"))
                    }
                    val extension = FileNames.getExtension(path)
                    val localName = if (extension.length == 0) {
                        m3u8uuid + "/" + segmentCount
                    } else {
                        m3u8uuid + "/" + segmentCount + "." + extension
                    }
                    segmentCount++
                    urlNames[line] = localName
                    line = localName
                }
            }

            try {
                lineBuilder.append(line + '\n')
                // The rewritten playlist is flushed to disk every 101 lines, and the remainder
                // after the loop.
                if (++pendingLines > 100) {
                    pendingLines = 0
                    playlistFile.appendText(lineBuilder.toString())
                    lineBuilder.setLength(0)
                }
            } catch (ignored: Exception) {
            }
        }

        playlistFile.appendText(lineBuilder.toString())
        lineBuilder.setLength(0)

        // The URL list written above, named webUrl, becomes the list the first pass reads.
        downloadSegments(m3u8Data, data, webUrl, m3u8uuid, false)
    }

    companion object {
        /** Only one HLS download sets up its records at a time (HlsDownloadTask). */
        val lock = Mutex()

        /** The playlist parser that lists a playlist's qualities. */
        @JvmField
        val attrParser = PlaylistParser()

        /** Lists the qualities of the playlist [url] saved as [fileName] (see [PlaylistParser.resolveM3u8Tracks]). */
        suspend fun fetchPlaylist(url: String, fileName: String, saveTaskFlag: Boolean) =
            attrParser.resolveM3u8Tracks(url, fileName, saveTaskFlag)

        /** Stores the download record [data] and its playlist state [m3u8]. */
        fun saveState(data: DownloadData, m3u8: M3u8DownloadData) {
            // Uses the same monitor as the completion branch of downloadSegments, so both records
            // are written together.
            synchronized(DownloadService.lock) {
                BrowserDB.getInstance().downloadDao().update(data)
                BrowserDB.getInstance().m3u8Dao().update(m3u8)
            }
        }

        // Splits an HLS attribute list on commas that are outside quoted values
        fun splitAttributes(text: String): ArrayList<String> {
            val result = ArrayList<String>()
            val current = StringBuilder()
            var inQuotes = false
            // Quote characters are kept in the output. For example, A=1,URI="x,y" gives A=1 and
            // URI="x,y".
            for (ch in text) {
                if (ch == '"') {
                    inQuotes = !inQuotes
                    current.append(ch)
                } else if (ch == ',' && !inQuotes) {
                    result.add(current.toString())
                    current.setLength(0)
                } else {
                    current.append(ch)
                }
            }
            // A trailing comma adds no empty item, but two commas in a row do: "A,,B" gives A, an
            // empty item and B. Empty text gives an empty list.
            if (current.length > 0) {
                result.add(current.toString())
            }
            return result
        }
    }
}
