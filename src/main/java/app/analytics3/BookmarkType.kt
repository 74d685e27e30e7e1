package app.analytics3

/** Posted when the browser is asked to download [url] as [fileName] of type [mimeType]; the web page starts the download. */
class BookmarkType(val url: String, val fileName: String?, val mimeType: String?)
