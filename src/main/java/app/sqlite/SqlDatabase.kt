package app.sqlite

/** The SQLite connection that Room's query blocks run on, imported from this package by DbQueryFunction. */
typealias SqlDatabase = androidx.sqlite.SQLiteConnection
