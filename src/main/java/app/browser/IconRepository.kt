package app.browser

import com.web.devbroodyy.max.browser.download.model.VideoInfo

/**
 * What the web client and chrome client keep about pages: the titles seen per page address, and
 * the stream info of a page's video (read through the sniffer).
 */
object IconRepository {
    /** Page titles by page address. */
    val pageTitles: MutableMap<String, String>
        get() = VideoSniffer.titleCache

    /** The stream info at [url] (found on the page [referrer]), or null when it is no video. */
    suspend fun fetchVideoInfo(url: String, referrer: String, postData: HashMap<String, Any?>?): VideoInfo? =
        VideoSniffer.fetchStreamInfo(url, referrer, postData)

    /** Gives [videoInfo] its file name. */
    fun saveVideoInfo(videoInfo: VideoInfo, fileName: String?) = VideoSniffer.finishVideo(videoInfo, fileName)
}
