/*
 * Finds downloadable video addresses seen while a page loads and turns them into VideoInfo
 * records. Addresses come in through enqueue, which queues them and starts one drain coroutine.
 * That coroutine passes each item to checkAndDetect, which strips the range parameter, skips known
 * addresses, reads the response headers through fetchStreamInfo, names the result with
 * assignFileName and hands valid results to VideoDetector.addVideo. processPlaylist and
 * registerVideo build VideoInfo from parsed JSON or a known file address instead. One zero-length
 * lock guards the queue and the drain job, and saveMeta and loadMeta keep per-address strings in
 * memory and in the header history table.
 */
package app.browser

import bus.EventBus
import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.db.BrowserDB_Impl
import app.data.DatabaseQuery2
import app.data.HeaderHistory
import app.data.IconUpdateAction
import data.HistoryRepository
import detector.M3u8Parser
import detector.VideoDetector
import app.analytics3.IconEvent
import files.PathUtils
import app.api.model.HostRule
import java.io.IOException
import java.util.LinkedList
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import app.net.HttpClient
import androidx.room.util.performBlocking
import app.util2.AdLoader
import util.UrlUtils

object VideoSniffer {

    // Page hosts whose file name may come from the title override maps.
    val VIDEO_SNIFFER_VIDEO_HOSTS = arrayListOf(
        "vimeo.com", "veoh.com/watch", "dailymotion.com",
        "teenxy.com/videos", "spankbang.com",
        "bilibili.com/video/BV", "shesfreaky.com/video",
        "tnaflix.com", "hotporntube.", "hotpt.vip", "xhamster.com",
        "tiktok.com/@",
    )

    /**
     * The excluded hosts: isExcludedHost matches these, and siteEntries lists them.
     */
    val hostRules = arrayListOf(HostRule(1, "youtube.com"), HostRule(1, "facebook.com"), HostRule(1, "instagram.com"))

    /**
     * Returned by skipDomains.
     */
    val socialHosts = arrayListOf("x.com", "facebook.com", "tiktok.com", "twitter.com", "instagram.com")

    /**
     * Used only as a monitor. It guards pendingQueue, job in enqueue and drainQueue, the snapshot
     * in getVideosFor and the scan in isExcludedHost.
     */
    val lock = ByteArray(0)
    val pendingRequests = HashMap<String, PendingDownload>()
    /**
     * Maps a video address to the page address it was found from. It is filled by fetchStreamInfo
     * and registerVideo.
     */
    val referrers = HashMap<String, String>()
    /**
     * The memory layer in front of the database for loadMeta. It holds whatever saveMeta stored,
     * including request JSON, not only titles.
     */
    val titleCache = HashMap<String, String>()
    /**
     * checkAndDetect looks up its keys to skip known addresses, and getVideosFor lists its values.
     */
    val videoInfoByUrl: ConcurrentHashMap<String, VideoInfo> = ConcurrentHashMap()

    /** Media info (duration, size, resolution) per video address, filled as playlists are read. */
    val mediaInfoCache: MutableMap<String, Any?> = java.util.Collections.synchronizedMap(HashMap())

    /** A known site: its name (may be null) and address. */
    class SiteEntry(@JvmField val name: String?, @JvmField val url: String?)

    /** The sites whose videos are not sniffed (the excluded hosts), for the web tab's download button. */
    val siteEntries: List<SiteEntry>
        get() = hostRules.map { SiteEntry(null, it.host.toString()) }

    /** Every video found so far, by address. */
    val detectedVideos: ConcurrentHashMap<String, VideoInfo>
        get() = videoInfoByUrl

    /** The videos found for [pageKey] (same as [getVideosFor]). */
    fun findVideos(pageKey: String?): ArrayList<VideoInfo> = getVideosFor(pageKey)

    /** Gives [videoInfo] its final file name (the pending page title by default). */
    fun finishVideo(videoInfo: VideoInfo, name: String? = videoInfo.title) = assignFileName(videoInfo, name)

    /** A video was found at [url]. */
    fun hasVideo(url: String): Boolean = isDetected(url)

    /** [url] is on an excluded host (same as [isExcludedHost]). */
    fun isIgnoredUrl(url: String): Boolean = isExcludedHost(url)

    /** Sites whose videos are confirmed before they download: the social sites. */
    val skipDomains: List<String>
        get() = socialHosts

    /**
     * The values are copied under the lock so that sorting works on a fixed snapshot. A null or
     * empty url gives the 10 first videos by comparator mode 2 across all pages. Otherwise only
     * videos whose matches(url) is true are kept, sorted by mode 1 and cut to 10. With 15 stored
     * videos and an empty url, 10 come back.
     */
    fun getVideosFor(url: String?): ArrayList<VideoInfo> {
        synchronized(lock) {
            val infoList = ArrayList(videoInfoByUrl.values)
            if (url.isNullOrEmpty()) {
                val sorted = infoList.sortedWith(SortComparator(2))
                return ArrayList(sorted.take(10))
            } else {
                val matches = infoList.filter { it.matches(url) }
                val sorted = ArrayList(matches).sortedWith(SortComparator(1))
                return ArrayList(sorted.take(10))
            }
        }
    }

    /**
     * An exact key lookup, so an address still carrying its range parameter will not match the key
     * checkAndDetect builds without it.
     */
    fun isDetected(url: String): Boolean = videoInfoByUrl.containsKey(url)

    /**
     * The running drain job, or null. drainQueue sets it to null under the lock when it finds the
     * queue empty.
     */
    var job: Job? = null

    /** Same as [job] (the queue's drain job). */
    var videoJob: Job?
        get() = job
        set(value) {
            job = value
        }

    /**
     * A plain LinkedList and first in, first out. Every access is made while holding lock.
     */
    val pendingQueue = LinkedList<PendingItem>()

    fun isExcludedHost(url: String): Boolean {
        synchronized(lock) {
            for (rule in hostRules) {
                if (url.contains(rule.host.toString(), ignoreCase = true) ||
                    rule.host.toString().contains(url, ignoreCase = true)) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * The memory value is written first, so it stays even when the database write fails.
     * Exceptions are printed and swallowed. The row write runs through Room's blocking helper,
     * which blocks the calling thread.
     */
    fun saveMeta(key: String, value: String) {
        titleCache[key] = value
        try {
            val dao = BrowserDB.getInstance().headerHistoryDao()
            val u = HeaderHistory()
            u.url = key
            u.title = value
            performBlocking(dao.db as BrowserDB_Impl, false, true, IconUpdateAction(11, dao, u))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Remembers the request headers (as JSON) that [pageUrl] was loaded with, for its downloads ([loadMeta] gives them back). */
    fun requestWithHeaders(pageUrl: String, headersJson: String) = saveMeta(pageUrl, headersJson)

    /**
     * An empty value in memory or in the row counts as missing, and any exception also gives null.
     * A value read from the database is not copied back into titleCache.
     */
    fun loadMeta(key: String): String? {
        try {
            val cached = titleCache[key]
            if (!cached.isNullOrEmpty()) {
                return cached
            }
            val dao = BrowserDB.getInstance().headerHistoryDao()
            val row = performBlocking(dao.db as BrowserDB_Impl, true, false, DatabaseQuery2(key, 10)) as HeaderHistory?
            if (row != null) {
                val value = row.title
                if (!value.isNullOrEmpty()) {
                    return value
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /** [fetchStreamInfo] with the request's header map (null names dropped) as its data. */
    @JvmName("fetchStreamInfoWithHeaders")
    suspend fun fetchStreamInfo(gKey: String, referrerUrl: String, headers: HashMap<String?, String?>): VideoInfo? {
        // Entries with a null name are skipped, and a null value is kept.
        val data = HashMap<String, Any?>()
        for ((name, value) in headers) if (name != null) data[name] = value
        return fetchStreamInfo(gKey, referrerUrl, data)
    }

    /**
     * With postData the request is a POST with that data, otherwise a GET. The record is keyed by
     * the response's finalUrl, not by gKey. It returns null when that address is missing (the
     * empty address counts as excluded), is on an excluded host, has no Content-Type header, or
     * detectFormat finds no video format in it.
     */
    suspend fun fetchStreamInfo(gKey: String, referrerUrl: String, postData: HashMap<String, Any?>?): VideoInfo? {
        val httpResponse = if (postData != null) HttpClient.post(gKey, postData) else HttpClient.get(gKey)
        val bodyString = httpResponse.finalUrl ?: ""
        if (isExcludedHost(bodyString)) return null

        val headers = httpResponse.headers
        if (!headers.containsKey("Content-Type")) return null

        val videoFormat = VideoDetector.detectFormat(bodyString, headers["Content-Type"].toString()) ?: return null

        val videoInfo = VideoInfo()
        // An m3u8 playlist gets duration 0 and no size, and its variants are parsed further down.
        if (videoFormat == "m3u8") {
            videoInfo.duration = 0.0
        } else {
            // Header values are lists, and only the first one is read. A missing or non-numeric
            // Content-Length gives size 0.
            val contentLengthValue = if (headers.containsKey("Content-Length") && headers["Content-Length"]!!.isNotEmpty()) {
                try { headers["Content-Length"]!![0].toLong() } catch (e: NumberFormatException) { e.printStackTrace(); 0L }
            } else { 0L }
            videoInfo.size = contentLengthValue
        }
        videoInfo.url = bodyString
        videoInfo.id = UUID.randomUUID().toString()
        videoInfo.format = videoFormat
        videoInfo.title = ""
        videoInfo.pageUrl = referrerUrl
        referrers[bodyString] = referrerUrl

        when (videoFormat) {
            "m3u8" -> {
                // The file name from the final address is the playlist name passed to the parser.
                val fileName = videoInfo.fileName ?: UrlUtils.getFileName(bodyString)
                videoInfo.variants = M3u8Parser.parse(bodyString, fileName, false)
            }
        }

        // Only the POST path stores its data, as JSON under the final address, so that loadMeta
        // can return it later.
        if (postData != null) {
            val gson = HistoryRepository.getGson()
            val meta = gson.toJson(postData)
            saveMeta(bodyString, meta)
        }
        return videoInfo
    }

    /**
     * Items are handled one at a time in queue order. Polling runs on the IO dispatcher, and
     * checkAndDetect handles its own exceptions. Because job is cleared in the same locked block
     * that finds the queue empty, an enqueue racing the end of the flow either gets its item
     * polled or starts a new job.
     */
    suspend fun drainQueue() {
        flow {
            while (true) {
                // The poll runs under the lock because enqueue adds to the same LinkedList from
                // other threads. An empty queue yields null and ends the flow.
                // An empty queue also clears job, so that the next enqueue starts a new drain job.
                val item = synchronized(lock) { pendingQueue.poll() ?: run { job = null; null } } ?: break
                emit(item)
            }
        }
            .flowOn(Dispatchers.IO)
            .cancellable()
            .catch { it.printStackTrace() }
            .collect { item ->
                checkAndDetect(item.url, item.pageUrl)
            }
    }

    /**
     * Builds the display file name of [videoInfo] and stores it in [VideoInfo.fileName].
     *
     * The title comes from [name] when it is not blank; otherwise, for pages on one of
     * [VIDEO_SNIFFER_VIDEO_HOSTS], from [primaryNames] and then [fallbackNames]. Without a
     * title the name is derived from the video URL. [url] is the file extension; when it is
     * null the extension of the name derived from the video URL is used.
     *
     * Does nothing when the video URL or the page URL is null.
     */
    fun assignFileName(videoInfo: VideoInfo, name: String? = videoInfo.title, url: String? = null) {
        val videoUrl = videoInfo.url ?: return
        val pageUrl = videoInfo.pageUrl ?: return

        // A blank name counts as no name. The override maps are consulted only for pages on one of
        // the listed hosts.
        val overrideName = name?.takeIf { it.trim().isNotEmpty() }
            ?: if (pageUrl.isNotEmpty() && VIDEO_SNIFFER_VIDEO_HOSTS.any { pageUrl.contains(it) }) {
                // The first entry matchTitle accepts wins. Since these are HashMaps, the order
                // among several containment matches is not fixed.
                primaryNames.entries.firstNotNullOfOrNull { entry -> matchTitle(pageUrl, entry) }
                    ?: fallbackNames.entries.firstNotNullOfOrNull { entry -> matchTitle(pageUrl, entry) }
            } else null

        val displayName = UrlUtils.guessFileName(videoUrl)
        // A null extension parameter falls back to the extension of the name guessed from the
        // video address. An empty extension becomes null, so no trailing dot is added.
        val fileExt = url
            ?: PathUtils.getExtension(displayName).takeIf { it.isNotEmpty() }

        if (overrideName != null) {
            // Remove characters that are not allowed in file names and keep the title short.
            val safeTitle = runCatching {
                // Example: "Clip: part 1/2\nHD" loses ':' and '/', and the newline becomes a
                // space, giving "Clip part 12 HD". With extension mp4 the name is "Clip part 12
                // HD.mp4". The cut to 60 characters comes before the trim.
                Regex("[\\\\/:*?\"<>|]").replace(overrideName, "").replace(Regex("\\r?\\n"), " ").take(60).trim { it <= ' ' }
            }.getOrNull()
            // A title made only of removed characters (e.g. "???") leaves fileName as it was,
            // without the NoNameVideo fallback.
            if (safeTitle.isNullOrEmpty()) return
            videoInfo.fileName = if (fileExt != null) "${safeTitle}.${fileExt}" else safeTitle
        } else {
            videoInfo.fileName = displayName
        }
        // Reached when the guessed name was null or empty.
        if (videoInfo.fileName.isNullOrEmpty()) {
            videoInfo.fileName = if (fileExt != null) "NoNameVideo.${fileExt}" else "NoNameVideo"
        }
    }

    // Hotporntube pages also match keys that contain the page URL; all others need an exact key.
    fun matchTitle(pageUrl: String, entry: Map.Entry<String, String>): String? {
        // For those hosts a key that contains the page address is enough, so a key with extra
        // query text still matches.
        if ((pageUrl.contains("hotporntube.") || pageUrl.contains("hotpt.vip")) && entry.key.contains(pageUrl)) {
            return entry.value
        }
        if (entry.key == pageUrl) {
            return entry.value
        }
        return null
    }

    // Titles for pages that carry no usable title, looked up after primaryNames.
    val fallbackNames = HashMap<String, String>()

    // Titles for pages, looked up before fallbackNames.
    val primaryNames = HashMap<String, String>()

    /**
     * Addresses on or from vimeo.com are never checked here. It returns true only when
     * VideoDetector accepted a new video. Network and other exceptions are printed and give false.
     */
    suspend fun checkAndDetect(gUrl: String, referrer: String): Boolean {
        if (!gUrl.contains("vimeo.com") && !referrer.contains("vimeo.com")) {
            val paramSplit = gUrl.indexOf("?")
            val urlBuilder: StringBuilder?
            if (paramSplit != -1) {
                urlBuilder = StringBuilder(gUrl.substring(0, paramSplit))
            } else {
                urlBuilder = null
            }
            val gUrl2: String
            // The query is rebuilt without range, and each kept pair gets a trailing '&' that is
            // cut off at the end. "v.mp4?a=1&range=0-100&b" becomes "v.mp4?a=1&b".
            // "v.mp4?range=0-1" becomes "v.mp4?" and then, after the cut, "v.mp4".
            if (gUrl.length > paramSplit && urlBuilder != null) {
                urlBuilder.append("?")
                val queryPart = gUrl.substring(paramSplit + 1)
                val pairs = queryPart.split("&")
                for (pair in pairs) {
                    val keyValue = pair.split("=")
                    // Pairs without exactly one '=' are kept as they are.
                    if (keyValue.size != 2) {
                        urlBuilder.append(pair)
                        urlBuilder.append("&")
                    } else if (keyValue[0] == "range") {
                        // drop the byte-range parameter
                    } else {
                        urlBuilder.append(pair)
                        urlBuilder.append("&")
                    }
                }
                gUrl2 = urlBuilder.substring(0, urlBuilder.length - 1)
            } else {
                gUrl2 = gUrl
            }

            // This is the deduplication check, made on the address without range.
            if (videoInfoByUrl.containsKey(gUrl2)) return false
            try {
                val response = fetchStreamInfo(gUrl2, referrer, null)
                if (response != null) {
                    assignFileName(response)
                    // Only results VideoDetector judges valid are recorded. The rest are dropped,
                    // although they have already been named.
                    val shouldRecord = VideoDetector.isValid(response)
                    if (shouldRecord) {
                        VideoDetector.addVideo(response, gUrl2, referrer)
                        return true
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    fun processPlaylist(pageUrl: String, playlistjson: String) {
        // Pages already marked handled on the EventBus are skipped. The JSON parse and the
        // blocking header requests in buildVideoInfo then run in a launched coroutine.
        if (EventBus.isHandled(pageUrl)) return
        AdLoader.launch {
            @Suppress("UNCHECKED_CAST")
            val media = HistoryRepository.getGson().fromJson(playlistjson, Map::class.java) as? Map<String, Any?>
            // An empty title makes assignFileName fall back to the page title maps.
            val videoInfo = buildVideoInfo(pageUrl, "", null, media) ?: return@launch
            VideoDetector.addVideo(videoInfo, videoInfo.url!!, pageUrl)
        }
    }

    /**
     * The item is queued before the job check, so a running drain picks it up. A job that ended by
     * cancel or failure is not active, so a new one is started.
     */
    fun enqueue(url: String, pageUrl: String) {
        synchronized(lock) {
            pendingQueue.add(PendingItem(url, pageUrl))
            if (job?.isActive != true) {
                // A drain job is started only while none is running. Later items join the queue
                // it reads.
                job = AdLoader.launch { drainQueue() }
            }
        }
    }

    /**
     * Reads a media map in one of two shapes. An image_versions2 candidate with no video_versions
     * gives one record for the image. Otherwise each video_versions entry becomes a variant and
     * the largest is returned as the main one. The videoUrl parameter is used as the title. Any
     * entry without a url, or with an empty one, makes the whole result null.
     */
    fun buildVideoInfo(pageUrl: String, videoUrl: String, tags: ArrayList<Any?>?, imageVersions: Map<String, Any?>?): VideoInfo? {
        val candidate = ((imageVersions?.get("image_versions2") as? Map<*, *>)
            ?.get("candidates") as? List<*>)
            ?.firstOrNull()
            ?.let { (it as? Map<*, *>)?.get("url") as? String }
        val videoVersions: List<*>? = if (imageVersions != null && imageVersions["video_versions"] != null) {
            imageVersions["video_versions"] as? List<*>
        } else null

        if (candidate != null && videoVersions == null) {
            val videoInfo = VideoInfo()
            val headers = HttpClient.get(candidate).headers
            val contentLength = headers["Content-Length"]
            if (!contentLength.isNullOrEmpty()) {
                try { videoInfo.size = contentLength[0].toLong() } catch (e: NumberFormatException) { e.printStackTrace() }
            }
            val videoFormat = UrlUtils.getFileName(candidate)
            videoInfo.tags = tags; videoInfo.id = UUID.randomUUID().toString()
            videoInfo.url = candidate
            videoInfo.sourceUrl = candidate; videoInfo.title = videoUrl
            videoInfo.pageUrl = pageUrl; videoInfo.format = PathUtils.getExtension(videoFormat)
            assignFileName(videoInfo, videoInfo.title)
            return videoInfo
        }

        videoVersions ?: return null
        val array = ArrayList<VideoInfo>()
        for (vv in videoVersions) {
            val url = (vv as Map<*, *>)["url"] as? String ?: return null
            if (url.isEmpty()) return null
            val videoFormat = UrlUtils.getFileName(url)
            // Gson reads JSON numbers as Double, so they pass through Number before toInt.
            val width = (vv["width"] as? Number)?.toInt() ?: 0
            val height = (vv["height"] as? Number)?.toInt() ?: 0
            // A variant's size is its longer side, stored in width. Entries 720x1280, 720x1280 and
            // 480x854 give sizes 1280, 1280 and 854, so the second one is skipped and two variants
            // remain.
            val size = maxOf(width, height)
            // Duplicates are skipped before their header request, so only kept variants cost a
            // network call.
            if (array.any { it.width == size }) continue
            val videoInfo = VideoInfo()
            val headers = HttpClient.get(url).headers
            val contentLength = headers["Content-Length"]
            if (!contentLength.isNullOrEmpty()) {
                try { videoInfo.size = contentLength[0].toLong() } catch (e: NumberFormatException) { e.printStackTrace() }
            }
            videoInfo.tags = tags; videoInfo.id = UUID.randomUUID().toString()
            videoInfo.url = url
            videoInfo.sourceUrl = candidate; videoInfo.title = videoUrl
            videoInfo.pageUrl = pageUrl; videoInfo.format = PathUtils.getExtension(videoFormat)
            assignFileName(videoInfo, videoInfo.title)
            videoInfo.width = size
            array.add(videoInfo)
        }
        var mainVideo: VideoInfo? = null
        if (array.isNotEmpty()) {
            mainVideo = array[0]
            // The strict comparison keeps the earliest of equal sizes. In the example the main
            // video is the 1280 one.
            for (i in 1 until array.size) {
                val videoInfo = array[i]
                val mainWidth = mainVideo!!.width
                val widthI = videoInfo.width
                if (mainWidth < widthI) mainVideo = videoInfo
            }
        }
        if (mainVideo == null) return null
        val mainUrl = mainVideo.url!!
        // The returned record carries the main variant's address and size and lists every variant.
        // Its format is not set.
        val mainInfo = VideoInfo()
        mainInfo.tags = tags; mainInfo.url = mainUrl; mainInfo.size = mainVideo.size
        mainInfo.id = UUID.randomUUID().toString()
        mainInfo.title = videoUrl; mainInfo.sourceUrl = candidate
        mainInfo.pageUrl = pageUrl; mainInfo.variants = array
        assignFileName(mainInfo, videoUrl)
        return mainInfo
    }

    /**
     * gUrl is the page the video was found on, and pageUrl becomes the source address. The headers
     * come from a GET on fileUrl. The size is read before the format check, and an undetected
     * format returns null without recording anything.
     */
    suspend fun registerVideo(gUrl: String, fileUrl: String, pageUrl: String?, pageTitle: String?): VideoInfo? {
        val s = VideoInfo()
        val headers = HttpClient.get(fileUrl).headers
        if (headers.containsKey("Content-Length") && headers["Content-Length"]!!.isNotEmpty()) {
            try { s.size = headers["Content-Length"]!![0].toLong() } catch (e: NumberFormatException) { e.printStackTrace() }
        }
        val videoFormat = VideoDetector.detectFormat(fileUrl, headers["Content-Type"].toString()) ?: return null
        s.url = fileUrl
        val id = UUID.randomUUID().toString()
        s.sourceUrl = pageUrl
        s.pageUrl = gUrl
        s.id = id
        s.format = videoFormat
        if (pageUrl != null) VideoDetector.sourceUrls[fileUrl] = pageUrl
        // A file name is assigned only when a page title is given. Otherwise the title stays empty
        // and fileName is not set here.
        if (pageTitle != null && pageTitle.isNotEmpty()) {
            s.title = pageTitle
            assignFileName(s, pageTitle)
        } else {
            s.title = ""
        }
        referrers[fileUrl] = gUrl
        when (s.format) {
            "m3u8" -> {
                val name = s.fileName ?: UrlUtils.getFileName(fileUrl)
                s.variants = M3u8Parser.parse(fileUrl, name, false)
            }
        }
        // The icon event is posted only when the video was newly added. The record is returned
        // either way.
        if (VideoDetector.addVideo(s, fileUrl, gUrl)) {
            EventBus.channel(IconEvent::class.java.name).post(IconEvent(gUrl, null))
        }
        return s
    }
}
