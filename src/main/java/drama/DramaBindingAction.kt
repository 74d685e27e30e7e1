package drama

/** The same class, imported from this package by MultiTypeViewHolder. */
typealias DramaBindingAction = app.drama.DramaBindingAction
