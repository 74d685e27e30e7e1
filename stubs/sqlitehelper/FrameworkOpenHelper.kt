// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper, which sqlite-framework keeps
// internal: the settings its lazily made open helper is built from.
package sqlitehelper

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The settings of one framework open helper: the database file [name] (null for an in-memory
 * database), the schema [callback], whether the file goes to the no-backup directory, whether a
 * corrupt file may be dropped, and the write-ahead-logging flag applied when the helper is made.
 */
class FrameworkOpenHelper(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val useNoBackupDirectory: Boolean = false,
    val allowDataLoss: Boolean = false,
) {
    var writeAheadLoggingEnabled: Boolean = false
}
