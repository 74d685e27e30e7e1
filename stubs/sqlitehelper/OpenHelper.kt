// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.OpenHelper, which
// sqlite-framework keeps internal: the same helper, made through the library's public factory.
package sqlitehelper

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import dbref.DatabaseReference

/**
 * The open helper of the database file [name] (already resolved to its full path, or null for an
 * in-memory database) with the schema [callback]; the database it opens is kept in [dbRef].
 */
class OpenHelper(
    context: Context,
    name: String?,
    private val dbRef: DatabaseReference,
    callback: SupportSQLiteOpenHelper.Callback,
    allowDataLoss: Boolean,
) : SupportSQLiteOpenHelper {

    private val helper: SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(context)
            .name(name)
            .callback(callback)
            .allowDataLossOnRecovery(allowDataLoss)
            .build()
    )

    override val databaseName: String?
        get() = helper.databaseName

    override val writableDatabase: SupportSQLiteDatabase
        get() = helper.writableDatabase.also { dbRef.db = it }

    override val readableDatabase: SupportSQLiteDatabase
        get() = helper.readableDatabase.also { dbRef.db = it }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        helper.setWriteAheadLoggingEnabled(enabled)
    }

    override fun close() {
        helper.close()
        dbRef.db = null
    }
}
