package app.database.util

import androidx.sqlite.db.SupportSQLiteDatabase

/** Small SQL helpers for an open connection. */
object SqlUtils {
    /** Runs one statement that returns no rows (a PRAGMA, for example). */
    @JvmStatic
    fun execSql(db: SupportSQLiteDatabase, sql: String) {
        db.execSQL(sql)
    }
}
