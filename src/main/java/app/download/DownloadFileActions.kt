package app.download

/** The download sheet under the name ActionFunction kind 7 renames through. */
typealias DownloadFileActions = DownloadChooserDialog
