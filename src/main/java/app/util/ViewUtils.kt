package app.util

/** The SQLite error helper, imported from this package by Room's connection-pool code (app.db.DeferredAction). */
typealias ViewUtils = errors.ViewUtils
