package app.event

/**
 * Posted on LiveEventBus under this class's name when an HLS download of [url] is stopped, so
 * screens showing the record refresh it.
 */
data class DownloadEvent(val url: String?, val fileName: String?)
