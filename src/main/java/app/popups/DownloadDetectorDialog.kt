package app.popups

/** The download sheet, imported from this package by the dispatchers. */
typealias DownloadDetectorDialog = app.download.DownloadDetectorDialog
