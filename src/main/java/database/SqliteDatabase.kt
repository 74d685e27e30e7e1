package database

import android.database.sqlite.SQLiteDatabase
import framework.NativeStatement

/** An open platform SQLite database, as the support-database layer wraps it. */
class SqliteDatabase(@JvmField val delegate: SQLiteDatabase) {
    fun compileStatement(sql: String): NativeStatement = NativeStatement(delegate.compileStatement(sql))
}
