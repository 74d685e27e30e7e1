package drama

/** The same row model, imported from this package by its callers. */
typealias DramaHistoryItem = app.drama.DramaItem
