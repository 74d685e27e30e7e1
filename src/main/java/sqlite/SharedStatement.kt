package sqlite

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/** A statement of one fixed SQL text that a DAO compiles when it needs it. */
abstract class SharedStatement(private val database: RoomDatabase) {
    /** The SQL text. */
    protected abstract fun createQuery(): String

    @Suppress("DEPRECATION")
    fun createStatement(): SupportSQLiteStatement = database.compileStatement(createQuery())
}
