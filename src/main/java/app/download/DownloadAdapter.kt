package app.download

/** The download list's adapter, imported from this package by ActionFunction. */
typealias DownloadAdapter = com.web.devbroodyy.max.browser.ui.download.DownloadListActivity.DownloadAdapter
