package download

/** The resolution grid's adapter, imported from this package by MultiTypeViewHolder. */
typealias ResolutionAdapter = app.dialog.ResolutionAdapter
