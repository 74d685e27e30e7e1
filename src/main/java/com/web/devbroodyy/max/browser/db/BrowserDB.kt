package com.web.devbroodyy.max.browser.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.web.devbroodyy.max.browser.BaseApplication
import app.data.BookmarkDao
import app.data.DownloadDao
import app.data.M3u8Dao
import app.data.NaviDao
import app.data.PageVisitDao
import app.data.QuickIconDao

/**
 * The app's Room database: 19 tables, version 3 (schema in browser.db.schema.BrowserDbSchemaDelegate).
 * [open] opens it once; everything else reaches it through [getInstance].
 */
abstract class BrowserDB : RoomDatabase() {

    /** Web history (table webhistory). */
    abstract fun historyDao(): PageVisitDao

    /** Bookmarks and bookmark folders (table bookmark). */
    abstract fun bookmarkDao(): BookmarkDao

    /** Home-page shortcuts (table navidata). */
    abstract fun naviDao(): NaviDao

    /** Site icons (table quickicon). */
    abstract fun iconDao(): QuickIconDao

    /** Downloads (table download_data). */
    abstract fun downloadDao(): DownloadDao

    /** The same as [downloadDao]. */
    fun cacheDao(): DownloadDao = downloadDao()

    /** The same as [downloadDao]. */
    fun taskDao(): DownloadDao = downloadDao()

    /** The HLS downloads' playlist state (table m3u8_download_data). */
    abstract fun m3u8Dao(): M3u8Dao

    /** The same as [m3u8Dao]. */
    fun downloadStateDao(): M3u8Dao = m3u8Dao()

    /** The HLS downloads' segment state (table m3u8_download_data), as the download cleanup names it. */
    fun segmentDao(): M3u8Dao = m3u8Dao()

    /** The same as [iconDao]. */
    fun quickIconDao(): QuickIconDao = iconDao()

    /** The video request headers (table header_history), read and written by query blocks on [Tables.db]. */
    fun headerHistoryDao(): Tables = Tables(this)

    /** The download records (table download_data), read by query blocks on [Tables.source]. */
    fun recordDao(): Tables = Tables(this)

    /**
     * Tables that have no DAO of their own: their callers run query blocks (performBlocking) on
     * the database, which this hands out as [db], [database] or [source].
     */
    class Tables(@JvmField val db: BrowserDB) {
        val database: BrowserDB
            get() = db
        val source: BrowserDB
            get() = db
    }

    /** Hands out the database when asked (the bookmark import reads it through [holder]). */
    fun interface Holder {
        fun get(): BrowserDB
    }

    companion object {
        const val NAME = "browser.db"

        @Volatile
        private var instance: BrowserDB? = null

        /** Opens the app's database file on first call; later calls return the same instance. */
        @JvmStatic
        fun open(context: Context): BrowserDB =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, BrowserDB::class.java, NAME)
                    // The download listeners store their records from OkDownload's callbacks,
                    // which run on the main thread.
                    .allowMainThreadQueries()
                    .build().also { instance = it }
            }

        /** The database, opened with the application's context when nothing has opened it yet. */
        @JvmStatic
        fun getInstance(): BrowserDB = instance ?: open(BaseApplication.instance)

        /** The same as [getInstance]. */
        @JvmStatic
        fun get(): BrowserDB = getInstance()

        /** The same as [getInstance]. */
        @JvmStatic
        val db: BrowserDB
            get() = getInstance()

        /** The database, handed out on each get() (after [open]). */
        @JvmStatic
        val holder: Holder = Holder { getInstance() }
    }
}
