package events

/** The same event class, imported from this package by some observers. */
typealias DownloadItem = app.analytics3.DownloadItem
