package drama

/** The same class, imported from this package by MultiTypeViewHolder. */
typealias DramaClickListener = app.drama.DramaClickListener
