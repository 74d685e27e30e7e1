package database

import android.database.sqlite.SQLiteDatabase

/** Wraps one open database so that the same wrapper is reused for it. */
class DatabaseHelper(@JvmField val database: SQLiteDatabase) {
    fun execSQL(sql: String, args: Array<Any?>) = database.execSQL(sql, args)

    fun isOpen(): Boolean = database.isOpen

    fun close() = database.close()
}
