package app.analytics3

/** The download of [url] has finished. */
class ScanDoneEvent(val url: String)
