/*
 * Opens the database through a BrowserDbSchemaDelegate that receives this instance and can start
 * the invalidation tracker when a connection opens. The tracker watches 19 tables, and
 * clearAllTables empties the same 19. Each DAO accessor builds its DAO on the first call and
 * returns that same object afterwards. It uses double-checked locking on this instance, so threads
 * racing on a first call still share one DAO. Three accessors return implementation classes; the
 * other three construct the DAO types directly.
 */
package com.web.devbroodyy.max.browser.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import app.data.BookmarkDao;
import app.data.BookmarkDao2;
import app.data.DownloadDao;
import app.data.M3u8Dao;
import app.data.NaviDao;
import app.data.NaviDaoImpl;
import app.data.PageVisitDao;
import app.data.QuickIconDao;
import app.data.WebHistoryDaoImpl;

import browser.db.schema.BrowserDbSchemaDelegate;

import java.util.HashMap;

/**
 * The Room implementation of BrowserDB: the schema delegate that creates and checks the tables,
 * the invalidation tracker over the 19 tables, and one instance of each DAO, made on first use.
 */
public final class BrowserDB_Impl extends BrowserDB {
    /**
     * Volatile so a thread that sees a non-null field outside the lock also sees the fully
     * constructed DAO.
     */
    private volatile PageVisitDao historyDao;
    private volatile BookmarkDao bookmarkDao;
    private volatile NaviDao naviDao;
    private volatile QuickIconDao iconDao;
    private volatile DownloadDao downloadDao;
    private volatile M3u8Dao m3u8Dao;

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // The delegate gets this database so it can call initInvalidationTracker, which is public
        // only for that purpose.
        return new BrowserDbSchemaDelegate(this);
    }

    /** Called by the schema delegate when a connection opens (RoomDatabase's method is protected). */
    public void initInvalidationTracker(SQLiteConnection connection) {
        // Must run on each newly opened connection before table changes can be reported to
        // observers.
        internalInitInvalidationTracker(connection);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no table is redirected to a shadow table and no database view is
        // tracked. The varargs list is the full set of table names observers may watch.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "search_history",
                "webhistory", "quickicon", "navidata", "reportdata", "news_category", "news_detail",
                "news_read", "download_data", "m3u8_download_data", "FileData",
                "AggregationGarbageModel", "MultiLanguageConfig", "bookmark", "during_data",
                "played_data", "header_history", "dramaplaying", "dramastate");
    }

    @Override
    public void clearAllTables() {
        // Names the same 19 tables the tracker knows. The false flag tells Room no foreign-key
        // constraints need handling while rows are deleted.
        performClear(false, "search_history", "webhistory", "quickicon", "navidata", "reportdata",
                "news_category", "news_detail", "news_read", "download_data", "m3u8_download_data",
                "FileData", "AggregationGarbageModel", "MultiLanguageConfig", "bookmark",
                "during_data", "played_data", "header_history", "dramaplaying", "dramastate");
    }

    @Override
    public PageVisitDao historyDao() {
        // Lock-free check first. Only a null field enters the lock, where it is checked again so
        // two first callers still create a single WebHistoryDaoImpl.
        if (historyDao == null) {
            synchronized (this) {
                if (historyDao == null) historyDao = new WebHistoryDaoImpl(this);
            }
        }
        return historyDao;
    }

    @Override
    public BookmarkDao bookmarkDao() {
        if (bookmarkDao == null) {
            synchronized (this) {
                // Same pattern; the BookmarkDao slot holds a BookmarkDao2 built over this
                // database.
                if (bookmarkDao == null) bookmarkDao = new BookmarkDao2(this);
            }
        }
        return bookmarkDao;
    }

    @Override
    public NaviDao naviDao() {
        if (naviDao == null) {
            synchronized (this) {
                if (naviDao == null) naviDao = new NaviDaoImpl(this);
            }
        }
        return naviDao;
    }

    @Override
    public QuickIconDao iconDao() {
        if (iconDao == null) {
            synchronized (this) {
                // QuickIconDao, DownloadDao and M3u8Dao are constructed as they are, each taking
                // this database.
                if (iconDao == null) iconDao = new QuickIconDao(this);
            }
        }
        return iconDao;
    }

    @Override
    public DownloadDao downloadDao() {
        if (downloadDao == null) {
            synchronized (this) {
                if (downloadDao == null) downloadDao = new DownloadDao(this);
            }
        }
        return downloadDao;
    }

    @Override
    public M3u8Dao m3u8Dao() {
        if (m3u8Dao == null) {
            synchronized (this) {
                if (m3u8Dao == null) m3u8Dao = new M3u8Dao(this);
            }
        }
        return m3u8Dao;
    }
}
