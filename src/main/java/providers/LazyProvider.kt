package providers

/** The small-callback class chosen by kind, imported from this package by the search screen. */
typealias LazyProvider = app.lazy.LazyProvider
