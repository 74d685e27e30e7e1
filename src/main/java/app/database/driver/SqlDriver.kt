package app.database.driver

import androidx.sqlite.db.SupportSQLiteDatabase

/** Opens a database connection by file name. */
fun interface SqlDriver {
    fun open(fileName: String): SupportSQLiteDatabase
}
