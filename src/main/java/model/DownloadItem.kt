package model

/** A stored download (a row of the downloads list), imported under this name by ObserverDispatcher. */
typealias DownloadItem = app.data.DownloadData
