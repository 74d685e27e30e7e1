package app.cache

import androidx.room.RoomDatabase
import app.data.BookmarkDao
import app.data.BookmarkDao2
import app.data.NaviDaoImpl
import app.data.PageVisitDao
import app.data.WebHistoryDaoImpl
import com.web.devbroodyy.max.browser.db.BrowserDB

// The database as the sync code reaches it: BrowserDB.databaseProvider.getDatabase() and the DAO
// getters below, each the same DAO that BrowserDB hands out.

/** Hands the sync code the app's database. */
object SyncDatabaseProvider {
    fun getDatabase(): BrowserDB = BrowserDB.getInstance()
}

/** The sync code's way to the database. */
val BrowserDB.Companion.databaseProvider: SyncDatabaseProvider
    get() = SyncDatabaseProvider

fun BrowserDB.getBookmarkDao(): BookmarkDao = bookmarkDao()

/** The shortcut (navidata) DAO. */
fun BrowserDB.getObserverHandle(): NaviDaoImpl = naviDao() as NaviDaoImpl

fun BrowserDB.getPageVisitDao(): PageVisitDao = historyDao()

/** The search history has no DAO of its own: its write and query blocks run on the database. */
fun BrowserDB.getSearchHistoryDao(): SearchHistoryStore = SearchHistoryStore(this)

/** The search-history table's holder: the database its blocks run on. */
class SearchHistoryStore(@JvmField val db: RoomDatabase)

/** The database a DAO runs its blocks on. */
val BookmarkDao2.db: RoomDatabase
    get() = database

val NaviDaoImpl.db: RoomDatabase
    get() = database

val WebHistoryDaoImpl.db: RoomDatabase
    get() = database

/** The same as [BrowserDB.getInstance]. */
fun BrowserDB.Companion.getProvider(): BrowserDB = BrowserDB.getInstance()

fun BrowserDB.pageVisitDao(): PageVisitDao = historyDao()

/** The search history's holder. */
fun BrowserDB.emptyState(): SearchHistoryStore = SearchHistoryStore(this)

/** The shortcut (navidata) DAO. */
fun BrowserDB.navigationDao(): app.data.NaviDao = naviDao()

/** Removes every history row of [uin]. */
fun PageVisitDao.deleteHistory(uin: Long) {
    deleteAll(uin)
}

/** Removes every search-history row of [uin]. */
fun SearchHistoryStore.clearData(uin: Long) {
    androidx.room.util.performBlocking(db, false, true, app.data.DatabaseQuery(uin, 11))
}

/** Removes every shortcut of [uin]. */
fun app.data.NaviDao.deleteData(uin: Long) {
    deleteAll(uin)
}
