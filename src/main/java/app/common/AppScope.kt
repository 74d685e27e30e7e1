package app.common

/** The app's process-wide scope (app.util2.AppScope), imported from this package. */
typealias AppScope = app.util2.AppScope
