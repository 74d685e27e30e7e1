package sqlite

/** A statement that values are bound into (androidx.sqlite's SupportSQLiteProgram), imported from this package by AdEventRelay. */
typealias SqlProgram = androidx.sqlite.db.SupportSQLiteProgram
