package app.dispatch

/** The empty list state, used unqualified by UiResultHandler. */
typealias EmptyState = app.download.EmptyState
