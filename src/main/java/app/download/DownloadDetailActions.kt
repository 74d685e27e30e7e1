package app.download

/** The one-file download sheet under the name ActionFunction kind 8 renames through. */
typealias DownloadDetailActions = DownloadDetectorDialog
