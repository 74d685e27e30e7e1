// Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.DBRefHolder, which
// sqlite-framework keeps internal: the holder of the database an open helper opened.
package dbref

import androidx.sqlite.db.SupportSQLiteDatabase

/** Holds the database that one open helper opened, null until it is opened. */
class DatabaseReference(var db: SupportSQLiteDatabase? = null)
