package app.data

/** The query blocks keyed by one text argument (quick icon by url, last visit of a url, ...), imported under this name by the browser code. */
typealias RoomQueryBlock = DatabaseQuery2
