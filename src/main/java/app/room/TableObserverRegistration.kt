package app.room

/** The invalidation callback of a DownloadTaskHandler: remembers the tables last reported changed. */
class TableObserverRegistration(val owner: Any) {
    @Volatile
    var lastTables: Array<String> = emptyArray()

    fun onInvalidation(tables: Array<String>) {
        lastTables = tables
    }
}
