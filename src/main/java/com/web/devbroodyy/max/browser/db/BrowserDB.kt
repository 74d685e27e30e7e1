package com.web.devbroodyy.max.browser.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.BookmarkDao
import app.data.DownloadDao
import app.data.M3u8Dao
import app.data.NaviDao
import app.data.PageVisitDao
import app.data.QuickIconDao

/**
 * The app's Room database: 19 tables, version 3 (schema in browser.db.schema.BrowserDbSchemaDelegate).
 * The application opens it once with [open]; everything else reaches it through [getInstance].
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

    companion object {
        const val NAME = "browser.db"

        @Volatile
        private var instance: BrowserDB? = null

        /** Opens the app's database file on first call; later calls return the same instance. */
        @JvmStatic
        fun open(context: Context): BrowserDB =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, BrowserDB::class.java, NAME)
                    .build().also { instance = it }
            }

        @JvmStatic
        fun getInstance(): BrowserDB =
            instance ?: throw IllegalStateException("BrowserDB.open(context) has not been called")

        /** The same as [getInstance]. */
        @JvmStatic
        fun get(): BrowserDB = getInstance()

        /** The same as [getInstance]. */
        @JvmStatic
        val db: BrowserDB
            get() = getInstance()
    }
}
