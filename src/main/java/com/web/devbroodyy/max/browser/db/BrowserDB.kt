package com.web.devbroodyy.max.browser.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.BookmarkDao
import app.data.NaviDao
import app.data.PageVisitDao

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
    }
}
