package app.download

/** Posted on the event bus when the single-file download of [url] as [fileName] has failed. */
class DownloadFailedEvent(val url: String, val fileName: String)
