package app.database

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database.delegate.OpenDelegate
import app.database.util.SqlUtils

/**
 * Opens the app database's connections: the first one is configured (journal mode, schema hooks),
 * later ones get the connection settings only. [isInitializing] guards against re-entry.
 */
class ConnectionManager(
    val configuration: DatabaseConfiguration?,
    val openDelegate: OpenDelegate?,
) {
    @Volatile
    var isInitializing: Boolean = false

    @Volatile
    var isConfigured: Boolean = false

    companion object {
        /** Configures the first connection [db] of [manager]: journal mode, settings, schema hooks. */
        @JvmStatic
        fun configureDatabase(manager: ConnectionManager, db: SupportSQLiteDatabase) {
            val wal = manager.configuration?.journalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING
            if (wal) db.enableWriteAheadLogging() else db.disableWriteAheadLogging()
            SqlUtils.execSql(db, if (wal) "PRAGMA synchronous = NORMAL" else "PRAGMA synchronous = FULL")
            applyConnectionSettings(db)
            val delegate = manager.openDelegate
            if (db.version == 0) delegate?.onCreate(db)
            delegate?.onOpen(db)
            manager.isConfigured = true
        }

        /** The settings every connection gets. */
        @JvmStatic
        fun applyConnectionSettings(db: SupportSQLiteDatabase) {
            db.setForeignKeyConstraintsEnabled(true)
        }
    }
}
