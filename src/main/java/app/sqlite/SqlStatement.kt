package app.sqlite

/** A prepared SQLite statement (bind, step, read columns), imported from this package by DbQueryFunction. */
typealias SqlStatement = androidx.sqlite.SQLiteStatement
