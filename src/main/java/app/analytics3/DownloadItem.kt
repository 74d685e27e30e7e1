package app.analytics3

/** Posted on the event bus when the download list changed (count badge refresh). */
class DownloadItem
