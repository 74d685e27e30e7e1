package drama

/** The drama history list, imported from this package by its callers. */
typealias DramaHistoryAdapter = app.drama.DramaHistoryListAdapter
