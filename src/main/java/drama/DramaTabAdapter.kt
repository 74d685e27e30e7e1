package drama

/** The same adapter, imported from this package by MultiTypeViewHolder. */
typealias DramaTabAdapter = app.drama.DramaTabAdapter
