package dao

/** The download-table queries (2: by name, 3: by address), imported from this package by CheckDownloadFileCoroutine. */
typealias DownloadQuery = app.data.DatabaseQuery2
