/*
 * Wraps a compiled NativeStatement for statements that produce no rows. Bind calls pass through to
 * the compiled statement, and step executes it once and reports that no row exists. Every column
 * accessor throws through ViewUtils.throwSqliteError. All methods except reset and close first
 * check that the statement is still open.
 */
package sqlite

import database.SqliteDatabase
import errors.ViewUtils
import framework.NativeStatement

class SqliteStatement(db: SqliteDatabase, sql: String) : BaseStatement(db, sql) {
    val statement: NativeStatement = db.compileStatement(sql)

    override fun reset() {

    }

    override fun bindNull(position: Int) {
        checkNotClosed()
        statement.bindNull(position)
    }

    override fun bindLong(position: Int, value: Long) {
        checkNotClosed()
        statement.bindLong(position, value)
    }

    override fun bindText(position: Int, value: String) {
        checkNotClosed()
        statement.bindString(position, value)
    }

    override fun step(): Boolean {
        checkNotClosed()
        // Runs the statement once; it never yields a result row
        statement.delegate.execute()
        return false
    }

    override fun getColumnCount(): Int {
        checkNotClosed()
        // Zero columns matches step never yielding a row, so callers that check the count never
        // reach the throwing accessors.
        return 0
    }

    override fun getColumnName(col: Int): String {
        checkNotClosed()
        ViewUtils.throwSqliteError(21, "no row")
    }

    override fun getLong(col: Int): Long {
        checkNotClosed()
        ViewUtils.throwSqliteError(21, "no row")
    }

    override fun getText(col: Int): String {
        checkNotClosed()
        ViewUtils.throwSqliteError(21, "no row")
    }

    override fun isNull(col: Int): Boolean {
        checkNotClosed()
        ViewUtils.throwSqliteError(21, "no row")
    }

    override fun close() {
        statement.close()
        // The flag is set only after the native close returns, so if that close throws, this
        // object still counts as open.
        closed = true
    }
}
