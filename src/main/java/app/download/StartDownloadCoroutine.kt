/*
 * Suspends while HlsDownloadTask2 downloads an item's segments, always passing true as the final
 * argument.
 */
package app.download

import app.data.DownloadData
import app.data.M3u8DownloadData

suspend fun startDownload(
    item: DownloadData,
    config: M3u8DownloadData,
    downloader: HlsDownloadTask2,
    fileName: String,
    suffix: String,
) {
    downloader.downloadSegments(config, item, fileName, suffix, true)
}
