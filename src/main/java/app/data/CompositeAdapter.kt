package app.data

/** The SQLite driver that opens database connections (androidx.sqlite's SQLiteDriver), imported under this name. */
typealias CompositeAdapter = androidx.sqlite.SQLiteDriver
