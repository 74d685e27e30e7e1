package app.analytics3

/** Asks the web tab to reload: the event ClearDataJob and the search page post after data changed (DownloadItem), under the name the web tab reads it by. */
typealias ReloadRequestEvent = DownloadItem
