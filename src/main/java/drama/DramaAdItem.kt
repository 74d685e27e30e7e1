package drama

/** The same class, imported from this package by MultiTypeViewHolder. */
typealias DramaAdItem = app.drama.DramaAdItem
