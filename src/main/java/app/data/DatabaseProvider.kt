package app.data

/** The database opener, imported from this package by the start-up checks. */
typealias DatabaseProvider = app.storage.DatabaseProvider
