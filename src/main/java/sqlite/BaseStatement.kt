package sqlite

import androidx.sqlite.SQLiteStatement
import database.SqliteDatabase
import errors.ViewUtils

/**
 * The common part of a statement on a platform database: the [sql] it runs on [db] and its closed
 * state. Reading a column is answered with SQLite's "no row" error unless a subclass can read
 * one; values that a subclass does not bind are refused with SQLite's misuse error.
 */
abstract class BaseStatement(@JvmField val db: SqliteDatabase, @JvmField val sql: String) : SQLiteStatement {
    @JvmField
    var closed = false

    /** Fails with SQLite's misuse error once the statement is closed. */
    protected fun checkNotClosed() {
        if (closed) ViewUtils.throwSqliteError(21, "statement is closed")
    }

    override fun bindBlob(index: Int, value: ByteArray) {
        checkNotClosed()
        ViewUtils.throwSqliteError(21, "blob values are not supported")
    }

    override fun bindDouble(index: Int, value: Double) {
        checkNotClosed()
        ViewUtils.throwSqliteError(21, "double values are not supported")
    }

    override fun getBlob(index: Int): ByteArray {
        checkNotClosed()
        ViewUtils.throwSqliteError(21, "no row")
    }

    override fun getDouble(index: Int): Double {
        checkNotClosed()
        ViewUtils.throwSqliteError(21, "no row")
    }

    override fun getColumnType(index: Int): Int {
        checkNotClosed()
        ViewUtils.throwSqliteError(21, "no row")
    }

    override fun clearBindings() {
        checkNotClosed()
    }
}
