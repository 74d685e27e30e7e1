/*
 * Downloads a stream's video segments using m3u8.list and the .ts suffix, the same ones the local
 * playlist fetch uses.
 */
package app.download

import app.data.DownloadData
import app.data.M3u8DownloadData

suspend fun videoSegmentDownloadTask(
    downloadTask: HlsDownloadTask2,
    videoInfo: M3u8DownloadData,
    info: DownloadData
) {
    downloadTask.downloadSegments(
        videoInfo,
        info,
        "m3u8.list",
        ".ts",
        false
    )
}
