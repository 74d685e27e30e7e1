package detector

import app.analytics3.IconEvent
import app.browser.VideoSniffer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Decides what a sniffed response is and records the videos found on a page: [detectFormat]
 * names the format from the Content-Type (or the address), [isValid] drops files too small to be
 * a video, [addVideo] records a video once per address and tells the page's download button.
 */
object VideoDetector {
    /** Files smaller than this (and not playlists) are icons, previews or ad pixels. */
    const val MIN_VIDEO_SIZE = 100L * 1024

    /** The page each video address was found on. */
    val sourceUrls: MutableMap<String, String> = ConcurrentHashMap()

    /** "m3u8", "mp4", "webm", "mov", "flv", "ts" or null when the response is not a video. */
    @JvmStatic
    fun detectFormat(url: String, contentType: String?): String? {
        val type = contentType.orEmpty().lowercase(Locale.ROOT)
        when {
            "mpegurl" in type -> return "m3u8"
            "video/mp4" in type -> return "mp4"
            "video/webm" in type -> return "webm"
            "video/quicktime" in type -> return "mov"
            "video/x-flv" in type -> return "flv"
            "video/mp2t" in type -> return "ts"
        }
        val path = url.substringBefore('?').lowercase(Locale.ROOT)
        return when {
            path.endsWith(".m3u8") -> "m3u8"
            path.endsWith(".mp4") && (type.isEmpty() || "octet-stream" in type || "video" in type) -> "mp4"
            path.endsWith(".webm") && "video" in type -> "webm"
            else -> null
        }
    }

    /** A playlist always counts; a file counts when its size is unknown or large enough. */
    @JvmStatic
    fun isValid(info: VideoInfo): Boolean =
        info.format == "m3u8" || info.size <= 0L || info.size >= MIN_VIDEO_SIZE

    /**
     * Records [info] under [url] (found on [pageUrl]) unless that address is known already;
     * true when it was new. The page's listeners get an IconEvent.
     */
    @JvmStatic
    fun addVideo(info: VideoInfo, url: String, pageUrl: String?): Boolean {
        synchronized(VideoSniffer.lock) {
            if (VideoSniffer.videoInfoByUrl.containsKey(url)) return false
            if (info.pageUrl == null) info.pageUrl = pageUrl
            VideoSniffer.videoInfoByUrl[url] = info
        }
        if (pageUrl != null) sourceUrls[url] = pageUrl
        LiveEventBus.get<Any>(IconEvent::class.java.name).post(IconEvent(url, pageUrl))
        return true
    }
}
