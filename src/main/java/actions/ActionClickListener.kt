package actions

/** The same listener, imported from this package by MultiTypeViewHolder. */
typealias ActionClickListener = app.ui.handlers.ActionClickListener
