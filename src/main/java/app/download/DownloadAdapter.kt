package app.download

/** The download-sites list's adapter, imported from this package by ActionFunction (kind 6). */
typealias DownloadAdapter = downloads.DownloadSiteAdapter
