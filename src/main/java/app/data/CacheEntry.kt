package app.data

/** The download_data row that HttpCall.saveEntity writes and findEntry reads (its DAO face). */
typealias CacheEntry = DownloadData
