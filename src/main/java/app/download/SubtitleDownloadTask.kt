/*
 * Resolves a subtitle playlist path against the stream's base URL and fetches it as subtitle.m3u8,
 * sharing subtitleList.list and the .ts_s suffix with the subtitle segment download.
 */
package app.download

import app.data.DownloadData
import app.data.M3u8DownloadData
import app.util2.DeepLinkParser

suspend fun subtitleDownloadTask(
    videoInfo: M3u8DownloadData,
    absolutePath: String,
    subtituleInfo: DownloadData,
    downloadTask: HlsDownloadTask2,
    tag: String
) {
    val url = DeepLinkParser.resolveUrl(videoInfo.baseUrl, absolutePath)
    downloadTask.fetchPlaylist(
        tag, url, subtituleInfo, videoInfo,
        "subtitleList.list",
        ".ts_s",
        "subtitle.m3u8"
    )
}
