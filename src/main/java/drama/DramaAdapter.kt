package drama

/** The drama grid, imported from this package by its callers. */
typealias DramaAdapter = app.drama.DramaGridAdapter
