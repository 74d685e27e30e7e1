package app.download

import app.data.DownloadData

/**
 * A finished HLS download waiting in [ConversionQueue] to become one mp4: its record [data] and,
 * when known, the playlist state [m3u8].
 */
class CacheReadTask(val data: DownloadData, val m3u8: app.data.M3u8DownloadData? = null)
