package app.analytics3

/** Posted when the detected-videos sheet starts downloading the video [url] titled [title]. */
class DownloadFile(val title: String?, val url: String)
