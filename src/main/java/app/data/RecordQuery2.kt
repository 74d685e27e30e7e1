package app.data

/** The download_data lookup by url and file name, imported under this name by the sniffed-video code. */
typealias RecordQuery2 = CacheLookupTask
