package drama

/** The same row model, imported from this package by its callers. */
typealias DramaItem = app.drama.DramaItem
