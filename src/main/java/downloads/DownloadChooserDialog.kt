package downloads

/** The download sheet, imported from this package by the dispatchers. */
typealias DownloadChooserDialog = app.download.DownloadChooserDialog
