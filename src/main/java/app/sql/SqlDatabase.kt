package app.sql

/** The SQLite connection that Room's query blocks run on, imported from this package by the query lambdas. */
typealias SqlDatabase = androidx.sqlite.SQLiteConnection
