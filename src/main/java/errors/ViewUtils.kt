package errors

import androidx.sqlite.throwSQLiteException

/** Raises SQLite errors the way androidx.sqlite does (R8 had merged this into a shared helper class). */
object ViewUtils {
    /** Throws an SQLiteException carrying the SQLite result [code] and [message]. */
    @JvmStatic
    fun throwSqliteError(code: Int, message: String?): Nothing {
        throwSQLiteException(code, message)
        throw IllegalStateException(message)
    }

    /** The same as [throwSqliteError]. */
    @JvmStatic
    fun throwSqlException(code: Int, message: String?): Nothing = throwSqliteError(code, message)
}
