package app.drama

/** The same tab, imported from this package by its callers. */
typealias DramaTabItem = shortplay.DramaTabItem
