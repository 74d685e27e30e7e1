/*
 * Checks the app's Room database through its DAOs: history rows, bookmarks and folders, home
 * shortcuts, a drama row and the schema. Each test gets a fresh in-memory BrowserDB from open(),
 * and close() closes it, so no rows pass between those tests. Two tests build a file-backed or
 * shared instance of their own instead. The helpers page() and bookmark() make rows for uin 7, and
 * queries for uin 8 or 99 show that each user's rows stay apart.
 */
package app.data

import android.app.Application
import androidx.room.Room
import androidx.room.util.performBlocking
import androidx.test.core.app.ApplicationProvider
import app.bookmark.ui.BookmarkType
import app.bookmark.ui.DeleteStatus
import browser.db.schema.BrowserDbSchemaDelegate
import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.db.BrowserDB_Impl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/** The data jobs of bookmarks, history and shortcuts on the app's Room database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowserDBTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var db: BrowserDB

    @Before
    fun open() {
        // allowMainThreadQueries lets the test thread call the DAO methods directly; without it
        // Room rejects those calls.
        db = Room.inMemoryDatabaseBuilder(context, BrowserDB::class.java).allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    /**
     * firstName is the first character of name, so "A again" gets "A".
     */
    private fun page(url: String, name: String, time: Long, uin: Long = 7) = PageRecord().apply {
        this.uin = uin
        this.url = url
        this.name = name
        firstName = name.take(1)
        createTime = time
    }

    /**
     * The default parentId is the level the move test lists as the top, where the folder stays.
     */
    private fun bookmark(name: String, url: String, parentId: String = "impNxrAWCs", type: BookmarkType = BookmarkType.URL, time: Long = 1L) =
        BookmarkEntity(uin = 7, type = type, name = name, url = url, iconBgColor = 0, parentId = parentId, createTime = time)

    @Test
    fun visitsAreRecordedOneRowPerUrlNewestFirst() {
        val history = db.historyDao()
        history.insert(page("http://127.0.0.1:9/a/", "A", 1000))
        history.insert(page("http://127.0.0.1:9/b/", "B", 2000))
        // The third insert reuses the first URL at time 3000, so the expected list has one row for
        // it, with the new name, ahead of B at 2000.
        history.insert(page("http://127.0.0.1:9/a/", "A again", 3000))
        val list = history.getHistory(7, DeleteStatus.EXIST)
        assertEquals(listOf("A again", "B"), list.map { it.name })
    }

    @Test
    fun historySoftDeleteHidesTheRowOnlyForItsOwnUin() {
        val history = db.historyDao()
        history.insert(page("http://127.0.0.1:9/a/", "A", 1000))
        history.insert(page("http://127.0.0.1:9/b/", "B", 2000).apply { isHide = true })
        val a = history.getHistory(7, DeleteStatus.EXIST).first { it.name == "A" }
        // With false as the third argument hidden rows are left out, so B (isHide) disappears; the
        // two-argument calls still return B.
        assertEquals(listOf("A"), history.getHistory(7, DeleteStatus.EXIST, false).map { it.name })
        // updateDeleteStatus returns the number of rows changed: the id matches but uin 8 does
        // not, so 0; with uin 7 it is 1.
        assertEquals(0, history.updateDeleteStatus(DeleteStatus.DELETED, 5000, a.id, 8))
        assertEquals(1, history.updateDeleteStatus(DeleteStatus.DELETED, 5000, a.id, 7))
        assertEquals(listOf("B"), history.getHistory(7, DeleteStatus.EXIST).map { it.name })
        val deleted = history.getHistory(7, DeleteStatus.DELETED).single()
        // The soft delete keeps the row and stamps updateTime with the time passed in.
        assertEquals(5000L, deleted.updateTime)
    }

    @Test
    fun theDeletedEntryFilterMatchesTheRecordIdNotTheUin() {
        val record = page("http://127.0.0.1:9/a/", "A", 1000, uin = 3).apply { id = 42 }
        // The record has id 42 and uin 3: 42 matches and 3 does not, so the filter compares its
        // first argument with id.
        assertEquals(true, DatabaseQuery(42, 14).invoke(record))
        assertEquals(false, DatabaseQuery(3, 14).invoke(record))
    }

    @Test
    fun bookmarksAreFoundByNameOrUrlAndFoldersOnlyWhenAsked() {
        val dao = db.bookmarkDao()
        dao.insertAll(listOf(
            bookmark("News site", "http://127.0.0.1:9/news/", time = 1),
            bookmark("Mail", "http://127.0.0.1:9/mail/inbox", time = 2),
            bookmark("news folder", "", type = BookmarkType.FOLDER, time = 3),
        ))
        // Matching ignores letter case; with false the folder is left out.
        assertEquals(listOf("News site"), dao.search("news", false, 7).map { it.name })
        // The expected order puts the folder (createTime 3) before the page (createTime 1).
        assertEquals(listOf("news folder", "News site"), dao.search("news", true, 7).map { it.name })
        // "inbox" appears only in Mail's URL, so search also looks at URLs.
        assertEquals(listOf("Mail"), dao.search("inbox", false, 7).map { it.name })
        assertEquals(listOf("news folder"), dao.getFolders(7).map { it.name })
        // searchByUrl takes a SQL LIKE pattern; the % wildcards let /mail/ match anywhere in the
        // URL.
        assertEquals(listOf("Mail"), dao.searchByUrl(7, BookmarkType.URL, "%/mail/%", DeleteStatus.EXIST, false).map { it.name })
        assertEquals(1, dao.findByUrlAndName(7, "http://127.0.0.1:9/news/", "News site", DeleteStatus.EXIST, false).size)
        // URL and name must both match: the news URL with the name Mail finds nothing.
        assertTrue(dao.findByUrlAndName(7, "http://127.0.0.1:9/news/", "Mail", DeleteStatus.EXIST, false).isEmpty())
        assertTrue(dao.search("news", true, 8).isEmpty())
    }

    @Test
    fun aBookmarkIsCreatedEditedAndMovedIntoAFolder() {
        val dao = db.bookmarkDao()
        val folder = bookmark("Work", "", type = BookmarkType.FOLDER)
        val page = bookmark("Docs", "http://127.0.0.1:9/docs/")
        dao.insert(folder)
        dao.insert(page)
        page.name = "Team docs"
        dao.update(page)
        // After the move the default parent lists only the folder.
        dao.moveToFolder(page, folder.uuid)
        assertEquals(listOf("Work"), dao.getChildren(7, "impNxrAWCs").map { it.name })
        val moved = dao.getChildren(7, folder.uuid).single()
        assertEquals("Team docs", moved.name)
        // The update and the move keep one row, the same uuid, and the edited name.
        assertEquals(page.uuid, moved.uuid)
        assertEquals("Work", dao.findByUuid(moved.parentId)?.name)
    }

    @Test
    fun theCurrentPageIsBookmarkedAndRemovedAgain() {
        val dao = db.bookmarkDao()
        dao.insert(bookmark("Page", "http://127.0.0.1:9/page/"))
        val found = dao.findByUrl("http://127.0.0.1:9/page/", 7)!!
        assertNull(dao.findByUrl("http://127.0.0.1:9/page/", 8))
        // delete marks the row instead of removing it: findByUrl stops returning it, but
        // findByUuid still does, with deleteStatus DELETED.
        dao.delete(listOf(found))
        assertNull(dao.findByUrl("http://127.0.0.1:9/page/", 7))
        assertEquals(DeleteStatus.DELETED, dao.findByUuid(found.uuid)?.deleteStatus)
    }

    @Test
    fun homeShortcutsKeepTheirOrderAndAreRemovedByUrl() {
        val navi = db.naviDao()
        // maxIndex gives 0 on an empty table.
        assertEquals(0, navi.maxIndex(7))
        for ((i, url) in listOf("http://127.0.0.1:9/c/", "http://127.0.0.1:9/a/", "http://127.0.0.1:9/b/").withIndex()) {
            // newIndex is the current maximum plus 1 plus the loop index: 0+1+0=1 for c, 1+1+1=3
            // for a, 3+1+2=6 for b, so ascending newIndex keeps the order c, a, b.
            navi.insert(NaviData().apply { uin = 7; this.url = url; name = url; newIndex = navi.maxIndex(7) + 1 + i })
        }
        assertEquals(listOf("http://127.0.0.1:9/c/", "http://127.0.0.1:9/a/", "http://127.0.0.1:9/b/"), navi.getHistoryList(7).map { it.url })
        // deleteByUrl returns the number of rows it removed for that uin.
        assertEquals(1, navi.deleteByUrl(7, "http://127.0.0.1:9/a/"))
        assertEquals(listOf("http://127.0.0.1:9/c/", "http://127.0.0.1:9/b/"), navi.getAll(7).map { it.url })
        assertFalse(navi.getAll(8).isNotEmpty())
    }

    @Test
    fun theDramaPlayingUpdateTimeIsStoredInItsColumn() {
        val row = DramaPlaying().apply { dramaId = 9; updateTime = 123456 }
        val impl = db as BrowserDB_Impl
        // performBlocking with isReadOnly false and inTransaction true runs the insert on a
        // writable connection.
        performBlocking(impl, false, true) { EntityInsertAdapter(2).insert(it, row) }
        // DatabaseQuery gets 9, the dramaId just written, on a read-only connection; the result is
        // cast back to DramaPlaying.
        val read = performBlocking(impl, true, false, DatabaseQuery(9, 2)) as DramaPlaying
        assertEquals(123456L, read.updateTime)
    }

    @Test
    fun theDatabaseFileOpensAgainWithItsRows() {
        // Deleting the file first keeps rows from earlier runs out of the check.
        context.deleteDatabase(BrowserDB.NAME)
        val first = Room.databaseBuilder(context, BrowserDB::class.java, BrowserDB.NAME).allowMainThreadQueries().build()
        first.historyDao().insert(page("http://127.0.0.1:9/a/", "A", 1000))
        // Closing before the second build makes the second instance read the row back from the
        // file.
        first.close()
        val second = Room.databaseBuilder(context, BrowserDB::class.java, BrowserDB.NAME).allowMainThreadQueries().build()
        assertEquals(listOf("A"), second.historyDao().getHistory(7, DeleteStatus.EXIST).map { it.name })
        assertNull(second.bookmarkDao().findByUuid("none"))
        second.close()
    }

    @Test
    fun theAppOpensOneDatabaseAndUsesItOffTheMainThread() {
        val opened = BrowserDB.open(context)
        // Repeated open calls and getInstance must all return the same object.
        assertTrue(opened === BrowserDB.open(context) && opened === BrowserDB.getInstance())
        val worker = Executors.newSingleThreadExecutor()
        // The queries run on a worker thread; get() waits for them and rethrows any failure into
        // the test.
        val names = worker.submit<List<String>> {
            opened.historyDao().insert(page("http://127.0.0.1:9/opened/", "Opened", 1000, uin = 99))
            opened.historyDao().getHistory(99, DeleteStatus.EXIST).map { it.name }
        }.get()
        worker.shutdown()
        assertEquals(listOf("Opened"), names)
    }

    @Test
    fun theCreatedTablesPassTheSchemaCheck() {
        val impl = db as BrowserDB_Impl
        // onValidateSchema compares the tables the in-memory database created with the entity
        // definitions; expectedFoundMsg is the failure message when they differ.
        val result = performBlocking(impl, true, false) { BrowserDbSchemaDelegate(impl).onValidateSchema(it) }
        assertTrue(result.expectedFoundMsg, result.isValid)
    }
}
