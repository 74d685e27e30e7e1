package app.download

/** The same dialog, imported from this package by app/startup2/ActionDispatcher.kt. */
typealias DownloadListDialog = dialogs.DownloadListDialog
