package app.browser

import android.webkit.CookieManager
import app.analytics3.IconEvent
import app.download.HlsDownloadTask2
import app.download.MediaTypes
import com.jeremyliao.liveeventbus.LiveEventBus
import app.files.PathUtils
import app.hashing.HashUtil
import app.history.HistoryRepository
import app.io.FileNameUtil
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import app.net.HttpClient
import app.util2.DeepLinkParser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.UUID

/**
 * Site-specific media handlers. Each constant handles one provider or one kind of stream URL;
 * a handler that does not override a method falls back to the shared default for that method.
 */
enum class SiteHandler {

    /** Dailymotion: the metadata endpoint lists the stream URL, title and posters. */
    dailymotionMeta {
        // Returns false only for a missing page URL or a missing stream URL. A non-matching URL,
        // an error status, an empty body or an already-known stream all return true.
        override suspend fun resolveMetadata(requestUrl: String, pageUrl: String?): Boolean {
            if (pageUrl == null) return false
            if (!requestUrl.contains("www.dailymotion.com/player/metadata/video")) return true
            val result = HttpClient.fetch(requestUrl, pageUrl)
            // Any status of 300 or above, redirects included, counts as nothing to register.
            if (result.statusCode >= 300) return true
            if (result.body.length <= 0) return true
            val info = Gson().fromJson(result.body, object : TypeToken<Map<String?, Any?>>() {})
            val title = info["title"] as? String
            // Takes the first "auto" quality whose URL carries a "?sec=" query. Other entries are
            // ignored.
            val list = ((info["qualities"] as? Map<*, *>)?.get("auto") as? List<*>)
                ?.firstOrNull { ((it as Map<*, *>)["url"] as? String)?.contains("?sec=") == true }
            val url = (list as Map<*, *>?)?.get("url") as? String
            if (url == null || url.isEmpty()) return false
            // The chosen URL always contains "?sec=", so the query-free part is never empty here.
            val raw = url.substringBefore("?", "")
            // Known streams are matched without their query, so the same stream with a fresh token
            // is not registered twice.
            if (VideoSniffer.videoInfoByUrl.keys.any { it.contains(raw) }) return true
            val thumbSrc = (info["posters"] as? Map<*, *>) ?: (info["thumbnails"] as? Map<*, *>)
            // Poster of the middle size
            val poster = thumbSrc?.let { s ->
                val keys = s.keys.sortedWith(compareBy<Any?> { (it as? String)?.toIntOrNull() })
                // Keys sort by numeric value, and non-numeric keys sort first. With keys 60, 240,
                // 720 and 1080, index 4 / 2 = 2 picks 720.
                s[keys[keys.size / 2]] as String?
            }
            val videoInfo = VideoSniffer.registerVideo(pageUrl, url, poster, null)
            if (videoInfo != null) VideoSniffer.finishVideo(videoInfo, title)
            return true
        }
    },

    /** Direct TikTok mp4 link: stream info is fetched with the page's cookies. */
    tiktokVideo {
        override suspend fun fetchMp4(
            requestUrl: String,
            pageUrl: String?,
            headers: MutableMap<String?, String?>?
        ): Any? {
            // Without a page URL there are no page cookies to send, so the link is not handled.
            if (pageUrl == null) return false
            // Matches mp4 links on tiktok.com/video and mp4 links on any host without "tiktok" in
            // the URL.
            val isTiktokMp4 = (requestUrl.contains("tiktok.com/video") && requestUrl.contains("mime_type=video_mp4"))
                || (!requestUrl.contains("tiktok") && requestUrl.contains("mime_type=video_mp4"))
            if (!isTiktokMp4) return false
            // Copies the headers so the caller's map is left unchanged.
            val headerMap: HashMap<String?, String?> = if (headers != null) HashMap(headers)
                             else HashMap(HttpClient.defaultHeaders)
            headerMap.remove("User-Agent")
            headerMap.remove("Cookie")
            headerMap.remove("Range")
            headerMap.remove("X-Requested-With")
            // The cookie sent is the one the WebView holds for the page, not the one in the
            // request headers.
            headerMap.put("Cookie", CookieManager.getInstance().getCookie(pageUrl.toString()))
            val videoInfo = VideoSniffer.fetchStreamInfo(requestUrl, pageUrl, headerMap)
            if (videoInfo != null) {
                // Hashing the request URL gives the same link the same file name every time.
                videoInfo.fileName = HashUtil.hash(requestUrl) + ".mp4"
                if (MediaTypes.cacheVideoInfo(videoInfo, requestUrl, pageUrl)) {
                    // The icon event is posted only when the video info was cached.
                    LiveEventBus.get<Any>(IconEvent::class.java.name).post(IconEvent(pageUrl, null))
                    return true
                }
            }
            return false
        }
    },

    /** HLS master playlist URL (`master.m3u8?...`): title and file name come from a pending
     *  request for the page, if there is one. */
    m3u8Master {
        override suspend fun handleM3u8(requestUrl: String, pageUrl: String?) {
            if (pageUrl == null) return
            if (!requestUrl.contains("master.m3u8?")) return
            val info = VideoSniffer.fetchStreamInfo(requestUrl, pageUrl, null)
            if (info != null) {
                val pending = VideoSniffer.pendingRequests[pageUrl]
                if (pending != null) {
                    val title = pending.title()
                    if (title != null) {
                        info.title = title
                        MediaTypes.mimeTypeCache.put(requestUrl, title)
                    }
                    val pendingFileName = pending.fileName()
                    if (pendingFileName != null) info.fileName = pendingFileName
                }
                // Runs after the pending title and file name are applied, so it receives them.
                VideoSniffer.finishVideo(info, info.fileName)
                if (MediaTypes.cacheVideoInfo(info, requestUrl, pageUrl)) {
                    LiveEventBus.get<Any>(IconEvent::class.java.name).post(IconEvent(pageUrl, null))
                }
            }
        }
    },

    /** Saves the request headers for the page, then handles TikTok mp4 links requested from
     *  TikTok profile pages. */
    m3u8Playlist {
        override suspend fun fetchMp4(
            requestUrl: String,
            pageUrl: String?,
            headers: MutableMap<String?, String?>?
        ): Any? {
            val mp4 = requestUrl.contains("mp4") || requestUrl.contains("video")
            if (headers != null && headers.size > 0 && pageUrl != null) {
                // Headers are saved for every page, whatever the request URL.
                val json = HistoryRepository.gson().toJson(headers)
                VideoSniffer.saveMeta(pageUrl, json)
                // Only links requested from a tiktok.com/@ page are fetched here. The URL test is
                // the same as the one in tiktokVideo.
                if ((pageUrl.contains("tiktok.com/@")) && ((requestUrl.contains("tiktok.com/video") && requestUrl.contains("mime_type=video_mp4"))
                        || (!requestUrl.contains("tiktok") && requestUrl.contains("mime_type=video_mp4")))) {
                    val copy = HashMap(headers)
                    copy.remove("User-Agent")
                    copy.remove("Cookie")
                    copy.remove("Range")
                    copy.remove("X-Requested-With")
                    copy.put("Cookie", CookieManager.getInstance().getCookie(pageUrl.toString()))
                    val videoInfo = VideoSniffer.fetchStreamInfo(requestUrl, pageUrl, copy)
                    if (videoInfo != null) {
                        VideoSniffer.assignFileName(videoInfo, null, "mp4")
                        if (MediaTypes.cacheVideoInfo(videoInfo, requestUrl, pageUrl)) {
                            LiveEventBus.get<Any>(IconEvent::class.java.name).post(IconEvent(pageUrl, null))
                        }
                        // Returns Unit on every path, whether or not a video was found.
                        return Unit
                    }
                }
            }
            return Unit
        }
    },

    /** URL ending in `.mp4` that is served as an HLS playlist: builds an `m3u8` [VideoInfo]
     *  from the resolved URL and parses its segments. */
    genericMedia {
        override suspend fun handleM3u8(requestUrl: String, pageUrl: String?) {
            if (pageUrl == null) return
            if (!requestUrl.contains(".mp4")) return
            // The URL path itself must end in mp4. A ".mp4" that appears only in the query is not
            // enough.
            if (PathUtils.extension(DeepLinkParser.path(requestUrl)) != "mp4") return
            // All later steps use the URL reached after redirects, not the request URL.
            val head = HttpClient.head(requestUrl)
            val finalUrl = head.finalUrl ?: ""
            if (VideoSniffer.isExcludedHost(finalUrl)) return
            // Only the first Content-Type value is checked, and it must be the HLS playlist type.
            val contentTypes = head.headers["Content-Type"] as List<*>?
            if (contentTypes == null || contentTypes[0] != "application/vnd.apple.mpegurl") return
            val info = VideoInfo()
            info.duration = 0.0
            info.url = finalUrl
            info.id = UUID.randomUUID().toString()
            info.format = "m3u8"
            info.fileName = null
            info.pageUrl = pageUrl
            VideoSniffer.referrers[finalUrl] = pageUrl
            VideoSniffer.finishVideo(info)
            // Falls back to the URL path when no local path is set. For example, a path of
            // /v/clip.mp4 gives the file name clip.m3u8.
            val path = info.localPath ?: DeepLinkParser.path(finalUrl)
            val fileName = FileNameUtil.stem(File(path)).toString() + ".m3u8"
            info.segments = HlsDownloadTask2.attrParser.parse(finalUrl, fileName, false)
            info.localPath
            if (MediaTypes.cacheVideoInfo(info, finalUrl, pageUrl)) {
                LiveEventBus.get<Any>(IconEvent::class.java.name).post(IconEvent(pageUrl, null))
            }
        }
    },

    /** ESPN watch-graph API: metadata endpoint returns the playable stream + title/thumbnail. */
    espnStream {
        override suspend fun resolveMetadata(requestUrl: String, pageUrl: String?): Boolean {
            if (pageUrl == null) return false
            if (!requestUrl.contains("watch.graph.api.espn.com/api")) return true
            val result = HttpClient.fetch(requestUrl, pageUrl)
            if (result.statusCode >= 300) return true
            if (result.body.length <= 0) return true
            val parsed = Gson().fromJson(result.body, object : TypeToken<Map<String?, Any?>>() {})
            val data = (parsed["data"] as? Map<*, *>)
            val vod = (data?.get("VOD") as? Map<*, *>)
            val name = vod?.get("name") as? String
            val url = (vod?.get("source") as? Map<*, *>)?.get("url") as? String
            if (url == null || url.isEmpty()) return false
            val raw = url.substringBefore("?", "")
            // Skips the stream if a known URL contains its query-free part.
            if (VideoSniffer.videoInfoByUrl.keys.any { it.contains(raw) }) return true
            val poster = (vod?.get("image") as? Map<*, *>)?.get("url") as? String
            val info = VideoSniffer.registerVideo(pageUrl, url, poster, null)
            if (info != null) VideoSniffer.finishVideo(info, name)
            return true
        }
    },

    /** Any other URL containing `m3u8`: the fetched stream is registered under its own URL. */
    m3u8Stream {
        override suspend fun handleM3u8(requestUrl: String, pageUrl: String?) {
            if (pageUrl == null) return
            if (!requestUrl.contains("m3u8")) return
            val info = VideoSniffer.fetchStreamInfo(requestUrl, pageUrl, null)
            if (info != null) {
                // The stream is cached under its resolved URL rather than the request URL. It is
                // skipped if no URL was resolved.
                val streamUrl = info.url
                if (streamUrl != null) {
                    VideoSniffer.finishVideo(info, info.fileName)
                    if (MediaTypes.cacheVideoInfo(info, streamUrl, pageUrl)) {
                        LiveEventBus.get<Any>(IconEvent::class.java.name).post(IconEvent(pageUrl, null))
                    }
                }
            }
        }
    };

    /**
     * Resolves a provider metadata endpoint and registers the stream it names. Returns `false`
     * if there is no page URL or no stream URL was found, `true` otherwise. Handlers without
     * their own version use the ESPN one.
     */
    open suspend fun resolveMetadata(requestUrl: String, pageUrl: String?): Boolean? =
        espnStream.resolveMetadata(requestUrl, pageUrl)

    /**
     * Handles an mp4 request together with its request headers. Handlers without their own
     * version save the headers and handle TikTok profile-page links.
     */
    open suspend fun fetchMp4(
        requestUrl: String,
        pageUrl: String?,
        headers: MutableMap<String?, String?>?
    ): Any? = m3u8Playlist.fetchMp4(requestUrl, pageUrl, headers)

    /**
     * Handles an HLS-looking stream URL. Handlers without their own version register any URL
     * containing `m3u8`.
     */
    open suspend fun handleM3u8(requestUrl: String, pageUrl: String?): Unit =
        m3u8Stream.handleM3u8(requestUrl, pageUrl)
}
