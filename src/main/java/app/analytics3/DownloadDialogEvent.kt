package app.analytics3

/** Posted on the event bus when the download dialog for the search text [key] is done. */
class DownloadDialogEvent(@JvmField val key: String?)
