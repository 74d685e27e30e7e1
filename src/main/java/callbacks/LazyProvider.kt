package callbacks

/** The small-callback class chosen by kind, imported from this package by the sync screen. */
typealias LazyProvider = app.lazy.LazyProvider
