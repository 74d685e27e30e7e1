/*
 * Resolves a playlist path against the stream's base URL and fetches it as localPlayList.m3u8,
 * sharing m3u8.list and the .ts suffix with the video segment download.
 */
package app.download

import app.data.DownloadData
import app.data.M3u8DownloadData
import app.util2.DeepLinkParser

suspend fun localPlaylistDownloadTask(
    videoInfo: M3u8DownloadData,
    absolutePath: String,
    locaPlaylisttInfo: DownloadData,
    downloadTask: HlsDownloadTask2,
    tag: String
) {
    val url = DeepLinkParser.resolveUrl(videoInfo.baseUrl, absolutePath)
    downloadTask.fetchPlaylist(
        tag,
        url,
        locaPlaylisttInfo,
        videoInfo,
        "m3u8.list",
        ".ts",
        "localPlayList.m3u8"
    )
}
