package app.database.delegate

import androidx.sqlite.db.SupportSQLiteDatabase

/** The database's schema hooks: [onCreate] on a new file, [onOpen] on every opened connection. */
interface OpenDelegate {
    fun onCreate(db: SupportSQLiteDatabase)

    fun onOpen(db: SupportSQLiteDatabase)
}
