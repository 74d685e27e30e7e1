package app.browser

import com.web.devbroodyy.max.browser.download.model.VideoInfo

/** A media request waiting to be checked: its address and the page it came from. */
class PendingItem(@JvmField val url: String, @JvmField val pageUrl: String)

/**
 * Orders sniffed videos for the download list, by [kind]: 1 (one page's videos) the largest
 * first; 2 (every page) playlists first, then the largest.
 */
class SortComparator(private val kind: Int) : Comparator<VideoInfo> {
    override fun compare(a: VideoInfo, b: VideoInfo): Int {
        if (kind == 2) {
            val aList = a.format == "m3u8"
            val bList = b.format == "m3u8"
            if (aList != bList) return if (aList) -1 else 1
        }
        return b.size.compareTo(a.size)
    }
}

/**
 * What a page asked to download before its playlist was seen: the [title] and [fileName] the
 * download should get (VideoSniffer.pendingRequests, by page address).
 */
class PendingDownload(private val title: String?, private val fileName: String?) {
    fun title(): String? = title

    fun fileName(): String? = fileName
}
