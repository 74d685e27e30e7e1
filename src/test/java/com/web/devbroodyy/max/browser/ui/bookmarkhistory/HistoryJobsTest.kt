/*
 * Checks that pages loaded in the browser are written to the history table, and that the History
 * screen lists, searches, deletes and reopens those entries. Before each test, `clearHistory`
 * empties the history for the current user. Every database read or write goes through `off`, so it
 * runs off the main thread. The tests drive the UI with the Screens helpers and poll with
 * `waitFor`, because history writes and list updates finish in the background. The rows the screen
 * shows mix day headers (type 0) with entries (type 1).
 */
package com.web.devbroodyy.max.browser.ui.bookmarkhistory

import app.bookmark.ui.DeleteStatus
import app.browser.actions.WebFragment
import app.data.PageRecord
import app.settings.TabManager
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.Screens.off
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.Screens.openBrowser
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.Screens.openToolsMenu
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.Screens.row
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.Screens.settle
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.Screens.visit
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.Screens.waitFor
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import history.HistoryFragment
import history.ivDelete
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import startup.AppInitializer

/** Browsing history as the browser records it and as the History screen shows it. */
@RunWith(RobolectricTestRunner::class)
class HistoryJobsTest {
    /**
     * Both are getters, so each use asks AppInitializer and BrowserDB again instead of keeping a
     * value read before the activity starts.
     */
    private val uin get() = AppInitializer.getUserId()
    private val history get() = BrowserDB.getInstance().historyDao()

    @Before
    fun clearHistory() {
        // Only this user's rows are deleted, so a visit from an earlier test cannot change the row
        // counts expected below.
        off { history.deleteAll(uin) }
    }

    /**
     * Returns the first of the user's records with exactly this url in the given status. Because
     * EXIST is the default, a soft-deleted entry reads as null here unless DELETED is passed.
     */
    private fun stored(url: String, status: DeleteStatus = DeleteStatus.EXIST): PageRecord? =
        off { history.getHistory(uin, status).firstOrNull { it.url == url } }

    /** Tools menu → History: the bookmarks/history screen on its history tab. */
    private fun openHistory(main: MainActivity): Pair<BookmarkActivity, HistoryFragment> {
        openToolsMenu(main).binding.llHistory.performClick()
        // Under Robolectric the click only records the started intent. The test checks that it
        // targets BookmarkActivity with tab index 1, then builds the activity from that intent.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(BookmarkActivity::class.java.name, intent.component?.className)
        assertEquals(1, intent.getIntExtra(BookmarkActivity.EXTRA_TAB, -1))
        val screen = Robolectric.buildActivity(BookmarkActivity::class.java, intent).setup().get()
        // The history page is found by the tag "f1" and polled, because it may not be attached yet
        // when setup returns.
        val fragment = waitFor("history tab") { screen.supportFragmentManager.findFragmentByTag("f1") as HistoryFragment? }
        return screen to fragment
    }

    /**
     * Every adapter item is cast to PageRecord, so headers and entries both appear here and are
     * told apart by type.
     */
    private fun shown(fragment: HistoryFragment): List<PageRecord> = fragment.adapterLazy.value.items.map { it as PageRecord }

    @Test
    fun aPageThatLoadsIsRecordedInHistory() {
        openBrowser()
        visit("http://127.0.0.1:9/visit/one", "Visit one")
        val row = waitFor("the visit in history") { stored("http://127.0.0.1:9/visit/one") }
        assertEquals("Visit one", row.name)
        // firstName holds the title's first letter: "Visit one" gives "V".
        assertEquals("V", row.firstName)
        assertEquals(uin, row.uin)
    }

    @Test
    fun aPageLoadedAgainWithinTwoSecondsIsNotRecordedAgain() {
        openBrowser()
        val url = "http://127.0.0.1:9/visit/again"
        visit(url, "First title")
        val first = waitFor("the first visit") { stored(url) }
        // a new title for the same page straight after: the 2 s rule skips the write
        visit(url, "Second title")
        // `settle` is used here rather than `waitFor`, because nothing should change: background
        // writes get 700 ms before the test checks that the first visit's title and createTime are
        // unchanged.
        settle(700)
        assertEquals("First title", stored(url)!!.name)
        assertEquals(first.createTime, stored(url)!!.createTime)
        // the same page once the last visit is 3 s old: written again
        off { history.insert(first.apply { createTime -= 3000 }) }
        visit(url, "Third title")
        waitFor("the later visit") { stored(url)?.takeIf { it.name == "Third title" } }
    }

    @Test
    fun blankPagesAndPagesInNoTraceModeAreNotRecorded() {
        val main = openBrowser()
        visit("about:blank", "Blank")
        // tools menu → no trace: the tab moves to private mode
        openToolsMenu(main).binding.llNotrace.performClick()
        // The no-trace item switches the tab to private mode; the next visit then must not be
        // stored.
        assertTrue(TabManager.privateMode)
        visit("http://127.0.0.1:9/visit/private", "Private page")
        settle(700)
        assertNull(stored("about:blank"))
        assertNull(stored("http://127.0.0.1:9/visit/private"))
    }

    @Test
    fun theHistoryScreenGroupsVisitsByDaySearchesThemAndDeletesOne() {
        val main = openBrowser()
        val old = PageRecord().apply {
            uin = this@HistoryJobsTest.uin
            url = "http://127.0.0.1:9/old/mail"
            name = "Old mail"
            firstName = "O"
            // 86,400,000 ms is one day, so this entry sits under yesterday's header. With today's
            // visit the list becomes header, Daily news, header, Old mail.
            createTime = System.currentTimeMillis() - 86_400_000L
        }
        off { history.insert(old) }
        visit("http://127.0.0.1:9/visit/news", "Daily news")
        waitFor("today's visit") { stored("http://127.0.0.1:9/visit/news") }

        val (screen, fragment) = openHistory(main)
        waitFor("both days listed") { shown(fragment).size == 4 }
        assertEquals(listOf(0, 1, 0, 1), shown(fragment).map { it.type })
        assertEquals(listOf("Daily news", "Old mail"), shown(fragment).filter { it.type == 1 }.map { it.name })
        assertTrue(fragment.binding.historyList.isShown)

        // search: only the matching entry under its day
        fragment.binding.edtSearch.setText("mail")
        // "mail" keeps only Old mail and its day header: 2 rows, with the entry at index 1.
        waitFor("search result") { shown(fragment).size == 2 }
        assertEquals("Old mail", shown(fragment)[1].name)
        // clear the search box: everything again
        fragment.binding.ivDelete.performClick()
        waitFor("full list again") { shown(fragment).size == 4 }

        // the row's close button: the entry and its emptied day header go
        row(fragment.binding.historyList, 3).findViewById<View>(R.id.iv_icon)!!.performClick()
        waitFor("entry removed") { shown(fragment).size == 2 }
        assertEquals("Daily news", shown(fragment)[1].name)
        // Deletion is soft: the record stays with DELETED status and a positive updateTime, and no
        // longer reads as EXIST.
        val deleted = waitFor("soft delete") { stored("http://127.0.0.1:9/old/mail", DeleteStatus.DELETED) }
        assertTrue(deleted.updateTime > 0)
        assertNull(stored("http://127.0.0.1:9/old/mail"))
        // Deleting leaves the screen open, unlike opening an entry.
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun deletingDuringASearchKeepsTheSearchAndTheDayHeaderOfTheEntryLeft() {
        val now = System.currentTimeMillis()
        for ((i, title) in listOf("Kotlin docs", "Kotlin blog", "Weather").withIndex()) {
            val page = PageRecord().apply {
                uin = this@HistoryJobsTest.uin
                url = "http://127.0.0.1:9/today/$i"
                name = title
                // Spacing the times 1000 ms apart puts all three under today's header, newest
                // first: Kotlin docs, Kotlin blog, Weather (4 rows).
                createTime = now - i * 1000L
            }
            off { history.insert(page) }
        }
        val (_, fragment) = openHistory(openBrowser())
        waitFor("listed") { shown(fragment).size == 4 }
        fragment.binding.edtSearch.setText("kotlin")
        // The lowercase "kotlin" matches both Kotlin titles, so matching ignores case: one header
        // plus 2 entries.
        waitFor("search result") { shown(fragment).size == 3 }
        row(fragment.binding.historyList, 1).findViewById<View>(R.id.iv_icon)!!.performClick()
        waitFor("entry removed") { shown(fragment).size == 2 }
        // The search stays applied, so Weather does not come back, and the header stays because
        // Kotlin blog is still under it.
        assertEquals(listOf(0, 1), shown(fragment).map { it.type })
        assertEquals("Kotlin blog", shown(fragment)[1].name)
        assertEquals(listOf("Kotlin blog", "Weather"), off { history.getHistory(uin, DeleteStatus.EXIST) }.map { it.name })
    }

    @Test
    fun aHistoryEntryOpensInTheBrowserTab() {
        val main = openBrowser()
        visit("http://127.0.0.1:9/visit/open", "Open me")
        waitFor("the visit") { stored("http://127.0.0.1:9/visit/open") }
        val (screen, fragment) = openHistory(main)
        waitFor("listed") { shown(fragment).size == 2 }
        // Tapping the row itself, not its iv_icon, loads the url in the current browser tab and
        // finishes the history screen.
        row(fragment.binding.historyList, 1).performClick()
        assertTrue(TabManager.currentFragment is WebFragment)
        waitFor("page opened in the tab") { TabManager.browserTab?.webView?.url == "http://127.0.0.1:9/visit/open" }
        assertTrue(screen.isFinishing)
    }
}
