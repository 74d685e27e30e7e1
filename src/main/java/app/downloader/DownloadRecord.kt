package app.downloader

/** A download site row (what the download-sites list holds). */
typealias DownloadRecord = sites.SiteItem
