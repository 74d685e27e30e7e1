package app.download

import android.text.TextUtils
import app.browser.VideoSniffer
import app.settings.TabManager
import app.util2.DeepLinkParser
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import java.net.MalformedURLException
import java.util.Locale

/**
 * Media format detection, MIME type analysis, and video info caching.
 */
object MediaTypes {

    /** Maps format names to the MIME types that identify them. */
    val formatMimeTypes: MutableMap<String, List<String>> = hashMapOf(
        Pair(
            "m3u8",
            mutableListOf(
                "application/octet-stream",
                "application/vnd.apple.mpegurl",
                "application/mpegurl",
                "application/x-mpegurl",
                "audio/mpegurl",
                "audio/x-mpegurl",
                "text/plain; charset=utf-8",
                "text/plain",
                "text/html",
                "m3u8"
            )
        ),
        Pair("mp4", mutableListOf("video/mp4", "application/mp4", "video/h264")),
        Pair("flv", mutableListOf("video/x-flv")),
        Pair("f4v", mutableListOf("video/x-f4v")),
        Pair("mpeg", mutableListOf("video/vnd.mpegurl"))
    )

    /** MIME types of known downloads, keyed by url. */
    val mimeTypeCache = HashMap<String, String?>()

    /**
     * Caches a VideoInfo bound to the given url if the page's host matches the
     * current tab's host, or if the page has no host.
     *
     * @return true if caching succeeded
     */
    fun cacheVideoInfo(videoInfo: VideoInfo, url: String, pageUrl: String?): Boolean {
        // A page with no host is always cached. A page whose host differs from the current tab's
        // page host, including when there is no tab, is rejected.
        val host = DeepLinkParser.getHost(pageUrl)
        val tab = TabManager.browserTab
        if (tab?.page?.host != host) {
            val enabled = EmptyState.enabled
            if (null != host) {
                return false
            }
        }
        VideoSniffer.videoInfoByUrl[url] = videoInfo
        return true
    }

    /**
     * Validates whether a VideoInfo represents a downloadable video.
     *
     * A video is considered downloadable if it has a non-zero content length,
     * or if the part of its name after the first dot contains a known video extension.
     */
    fun isDownloadableVideo(videoInfo: VideoInfo): Boolean {
        val contentLength = videoInfo.contentLength
        // Any non-zero length, even a negative one, counts as downloadable without looking at the
        // name.
        if (contentLength != 0L) {
            return true
        }
        val name = videoInfo.fileName
        if (name == null || TextUtils.isEmpty(name)) {
            return false
        }
        val lower = name.lowercase(Locale.ROOT)
        val stripped: String = DeepLinkParser.getFileName(lower)
        if (!stripped.contains(".")) {
            return false
        }
        // Only the segment between the first and second dot is tested. For example,
        // "clip.mp4.part" gives "mp4", but "a.b.mp4" gives "b" and fails.
        val extension = stripped.split(".")[1]
        if (TextUtils.isEmpty(extension)) {
            return false
        }
        val videoExtensions: List<String> =
            listOf("m3u8", "rm", "rmvb", "mpg", "mpeg", "wmv", "asf", "asx", "m4v", "avi", "dat", "mkv", "mpe", "3gp", "mov", "mp4", "flv", "vob", "swf")
        // Matching is by substring, so "mp4x" passes through "mp4" and "rmvb" already passes
        // through "rm".
        for (ext in videoExtensions) {
            if (extension.contains(ext)) {
                return true
            }
        }
        return false
    }

    /**
     * Determines the media format from a URL and its MIME type.
     *
     * Performs MIME-to-format matching using the predefined [formatMimeTypes] table.
     * Falls back to returning null if the media type does not match any known format.
     */
    fun findMediaFormat(url: String?, contentType: String): String? {
        if (url == null) {
            return null
        }
        val mimeType: String
        try {
            val path = DeepLinkParser.getPath(url)
            // A path ending in .mp4 overrides the server's content type.
            mimeType = if ("mp4" == PathUtils.getExtension(path)) "video/mp4" else contentType
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            return null
        }
        val contentTypeLower: String = mimeType.lowercase(Locale.getDefault())
        if (TextUtils.isEmpty(contentTypeLower)) {
            return null
        }
        for (formatEntry in formatMimeTypes.entries) {
            for (mediaType in formatEntry.value) {
                // The first entry in map iteration order whose type is a substring wins. For
                // example, "video/mp4; codecs=avc1" gives "mp4". Generic types such as
                // "text/plain" map to m3u8. A bare "m3u8" type counts only when the url contains
                // "m3u8".
                if (contentTypeLower.contains(mediaType) && (contentTypeLower != "m3u8" || url.contains(
                        "m3u8"
                    ))
                ) {
                    return formatEntry.key
                }
            }
        }
        return null
    }
}
