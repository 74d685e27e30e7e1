package app.dbutil

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

/** Runs one query block of a Room DAO on a connection of [RoomDatabase] (Room's DBUtil.performBlocking). */
object TransactionRunner {
    @JvmStatic
    fun <R> perform(
        database: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> R,
    ): R = performBlocking(database, isReadOnly, inTransaction, block)
}
