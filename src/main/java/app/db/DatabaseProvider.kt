package app.db

/** The database opener, imported from this package by the ad manager. */
typealias DatabaseProvider = app.storage.DatabaseProvider
