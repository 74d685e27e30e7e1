/*
 * Downloads a stream's subtitle segments using subtitleList.list and the .ts_s suffix, the same
 * ones the subtitle playlist fetch uses.
 */
package app.download

import app.data.DownloadData
import app.data.M3u8DownloadData

suspend fun subtitleSegmentDownloadTask(
    downloadTask: HlsDownloadTask2,
    videoInfo: M3u8DownloadData,
    subtitleInfo: DownloadData
) {
    downloadTask.downloadSegments(
        videoInfo,
        subtitleInfo,
        "subtitleList.list",
        ".ts_s",
        false
    )
}
