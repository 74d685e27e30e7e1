/*
 * Downloads a stream's audio segments through the shared download task, using audioList.list and
 * the .ts_a suffix.
 */
package app.download

import app.data.DownloadData
import app.data.M3u8DownloadData

suspend fun audioSegmentDownloadTask(
    downloadTask: HlsDownloadTask2,
    videoInfo: M3u8DownloadData,
    audioInfo: DownloadData
) {
    downloadTask.downloadSegments(
        videoInfo,
        audioInfo,
        "audioList.list",
        ".ts_a",
        false
    )
}
