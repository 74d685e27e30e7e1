/*
 * Tests bookmarks end to end: each test seeds rows directly into the database for the current
 * user, opens the screens as a user would, and checks both the list shown and the stored rows. The
 * screens involved are the tools menu, the row menus, the editor and the folder picker. When one
 * screen starts another for a result, the second is built by hand from the captured intent, and
 * its result is handed back with receiveResult, because separately built activities are not
 * linked. Database work goes through off, and list changes are polled with waitFor instead of
 * being asserted at once. The @Before step leaves the user with no bookmarks.
 */
package com.web.devbroodyy.max.browser.ui.bookmarkhistory

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import app.bookmark.ui.BookmarkFragment
import app.bookmark.ui.BookmarkType
import app.bookmark.ui.DeleteStatus
import app.bookmark.ui.clBookmarkEmpty
import app.bookmark.ui.clSearchEmpty
import app.bookmark.ui.recyclerview
import app.bookmark.ui.searchInput
import app.browser.actions.WebFragment
import app.data.BookmarkEntity
import app.dialog.tvBookmark
import app.history.HistoryRepository
import app.settings.TabManager
import app.shortcut.ShortcutRegistry
import app.ui.base.ConfirmDialog2
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.Screens.off
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.Screens.openBrowser
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.Screens.openToolsMenu
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.Screens.row
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.Screens.settle
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.Screens.waitFor
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.BookmarkCreateActivity
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.CreateBookmarkFolderActivity
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.SelectBookmarkFolderActivity
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import com.web.devbroodyy.max.browser.ui.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import startup.AppInitializer

/** Bookmarks as the Bookmarks screen, the bookmark editor and the browser's tools menu use them. */
@RunWith(RobolectricTestRunner::class)
class BookmarkJobsTest {
    /**
     * These are getters, so the application, the user id and the DAO are looked up on each use
     * instead of once at construction.
     */
    private val app: BaseApplication get() = ApplicationProvider.getApplicationContext()
    private val uin get() = AppInitializer.getUserId()
    private val dao get() = BrowserDB.getInstance().bookmarkDao()
    /**
     * Id of the top folder; seeded bookmarks go here unless a parent is given.
     */
    private val root = BookmarkFragment.ROOT_FOLDER_ID

    @Before
    fun clearBookmarks() {
        // Deletes this user's bookmarks left over from earlier tests.
        off { dao.deleteBookmarks(uin) }
    }

    /**
     * Inserts the entity and returns it, so tests can use its uuid and url later. [time] is the
     * createTime the list sorts by, newest first. Folders pass an empty url.
     */
    private fun bookmark(name: String, url: String, parent: String = root, time: Long, type: BookmarkType = BookmarkType.URL) =
        BookmarkEntity(uin = uin, type = type, name = name, url = url, iconBgColor = 0, parentId = parent, createTime = time)
            .also { off { dao.insert(it) } }

    /**
     * A bookmark deleted through the UI is no longer found here, while findByUuid still returns
     * its row marked DELETED.
     */
    private fun findByUrl(url: String) = off { dao.findByUrl(url, uin) }

    private fun findByUuid(uuid: String) = off { dao.findByUuid(uuid) }

    /**
     * The user's home-page shortcuts.
     */
    private fun shortcuts() = off { BrowserDB.getInstance().naviDao().getAll(uin) }

    /** Tools menu → Bookmarks: the bookmarks/history screen on its bookmarks tab. */
    private fun openBookmarks(main: MainActivity = openBrowser()): Pair<BookmarkActivity, BookmarkFragment> {
        // Goes through the tools menu, then checks that the intent asks for tab 0.
        openToolsMenu(main).binding.llBookmarks.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(BookmarkActivity::class.java.name, intent.component?.className)
        assertEquals(0, intent.getIntExtra(BookmarkActivity.EXTRA_TAB, -1))
        // Built from the captured intent, because Robolectric records the start without launching
        // anything.
        val screen = Robolectric.buildActivity(BookmarkActivity::class.java, intent).setup().get()
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, so "f0" is
        // the first page once it is attached.
        val fragment = waitFor("bookmarks tab") { screen.supportFragmentManager.findFragmentByTag("f0") as BookmarkFragment? }
        return screen to fragment
    }

    /**
     * Names in adapter order, which is the order on screen.
     */
    private fun names(fragment: BookmarkFragment) = fragment.adapter.items.map { it.bookmark.name }

    /**
     * Passes only when the list equals [expected] exactly, order included.
     */
    private fun waitForNames(fragment: BookmarkFragment, vararg expected: String) =
        waitFor("rows ${expected.toList()}") { names(fragment) == expected.toList() }

    /** The row's more button, then the menu entry [label]. */
    private fun menu(fragment: BookmarkFragment, position: Int, label: Int) {
        // iv_icon on a row is its more button, and it opens a popup window.
        row(fragment.binding.recyclerview, position).findViewById<android.view.View>(R.id.iv_icon)!!.performClick()
        val popup = shadowOf(app).latestPopupWindow!!
        assertTrue(popup.isShowing)
        val entries = popup.contentView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)!!
        val text = app.getString(label)
        (0 until entries.adapter!!.itemCount).map { row(entries, it) }.single { it.findViewById<TextView>(R.id.name_site)!!.text == text }.performClick()
        Screens.idle(1) // the menu hands a tap on after 234 ms
        assertFalse(popup.isShowing)
    }

    @Test
    fun theBookmarksScreenOpensFoldersAndSearchesByNameAndByAddress() {
        // Creation times are Work 3, Docs 4 (inside Work), News site 2 and Mail 1.
        val work = bookmark("Work", "", time = 3, type = BookmarkType.FOLDER)
        bookmark("Docs", "http://127.0.0.1:9/docs/team", parent = work.uuid, time = 4)
        bookmark("News site", "http://127.0.0.1:9/news/", time = 2)
        bookmark("Mail", "http://127.0.0.1:9/mail/inbox", time = 1)
        val (screen, fragment) = openBookmarks()
        // folders first, then pages newest first
        waitForNames(fragment, "Work", "News site", "Mail")
        // Row 0 is the Work folder; tapping it opens that folder.
        row(fragment.binding.recyclerview, 0).performClick()
        waitForNames(fragment, "Docs")
        // back goes up to the root folder before it closes the screen
        screen.onBackPressedDispatcher.onBackPressed()
        waitForNames(fragment, "Work", "News site", "Mail")
        assertFalse(screen.isFinishing)

        // "news" matches the name "News site" regardless of case.
        fragment.binding.searchInput.setText("news")
        waitForNames(fragment, "News site")
        // Part of an address finds the bookmark by its url.
        fragment.binding.searchInput.setText("127.0.0.1:9/mail")
        waitForNames(fragment, "Mail")
        assertFalse(fragment.binding.clSearchEmpty.isVisible)
        fragment.binding.searchInput.setText("docs")
        // Docs is found although it sits inside Work and the screen shows the root, so search is
        // not limited to the folder on screen.
        waitForNames(fragment, "Docs")
    }

    @Test
    fun theEmptyViewsTellNoBookmarksFromNoResults() {
        val (_, fragment) = openBookmarks()
        // Opened with no bookmarks, so the no-bookmarks view shows and the list is hidden.
        waitFor("no bookmarks view") { fragment.binding.clBookmarkEmpty.isVisible }
        assertFalse(fragment.binding.recyclerview.isVisible)
        // Inserted after the screen opened; it shows once the box is cleared below.
        bookmark("News site", "http://127.0.0.1:9/news/", time = 2)
        fragment.binding.searchInput.setText("127.0.0.1:9/nothing")
        // Because a bookmark now exists, an address with no match shows the search-empty view and
        // not the no-bookmarks one.
        waitFor("no results by address") { fragment.binding.clSearchEmpty.isVisible }
        assertFalse(fragment.binding.clBookmarkEmpty.isVisible)
        fragment.binding.searchInput.setText("")
        waitForNames(fragment, "News site")
        fragment.binding.searchInput.setText("nothing")
        waitFor("no results by name") { names(fragment).isEmpty() }
        assertTrue(fragment.binding.clSearchEmpty.isVisible)
        assertFalse(fragment.binding.clBookmarkEmpty.isVisible)
    }

    @Test
    fun theSearchKeySearchesTheWebForTheTextButNotForABlankBox() {
        val (screen, fragment) = openBookmarks()
        val box = fragment.binding.searchInput
        // Text made only of spaces counts as blank: a toast appears and the screen stays open.
        box.setText("   ")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(app.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        box.setText("kotlin coroutines")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Non-blank text is passed unchanged as KEY_URL to SearchActivity, and the bookmarks
        // screen closes.
        val search = shadowOf(screen).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component?.className)
        assertEquals("kotlin coroutines", search.getStringExtra("KEY_URL"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theItemMenuPinsToHomeDeletesAfterConfirmAndOpensInATab() {
        val news = bookmark("News site", "http://127.0.0.1:9/pin/news", time = 2)
        bookmark("Mail", "http://127.0.0.1:9/mail/inbox", time = 1)
        val (screen, fragment) = openBookmarks()
        waitForNames(fragment, "News site", "Mail")

        // Row 0 is News site, the newer of the two.
        menu(fragment, 0, R.string.label_add_to_home)
        // Polls until a shortcut with the bookmark's url exists, then checks its name and its
        // pinned state.
        val navi = waitFor("home shortcut") { shortcuts().firstOrNull { it.url == news.url } }
        assertEquals("News site", navi.name)
        assertTrue(ShortcutRegistry.isPinned(news.url))

        // Row 1 is Mail; deleting it asks for confirmation first.
        menu(fragment, 1, R.string.action_delete)
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForNames(fragment, "News site")
        // Soft delete: the url lookup stops finding the row.
        waitFor("soft delete") { findByUrl("http://127.0.0.1:9/mail/inbox") == null }

        // The tab count is taken first, so exactly one new tab must appear.
        val tabs = TabManager.getTabCount()
        menu(fragment, 0, R.string.label_open_in_tab)
        // Waits until the new tab's web view holds the bookmark's url.
        waitFor("page opened in the tab") { TabManager.browserTab?.webView?.url == news.url }
        assertEquals("a new tab", tabs + 1, TabManager.getTabCount())
        assertTrue(TabManager.currentFragment is WebFragment)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun editingABookmarkRenamesItMovesItToAFolderAndAddsItToTheHomePage() {
        val work = bookmark("Work", "", time = 3, type = BookmarkType.FOLDER)
        val docs = bookmark("Docs", "http://127.0.0.1:9/edit/docs", time = 1)
        val (screen, fragment) = openBookmarks()
        waitForNames(fragment, "Work", "Docs")

        // Row 1 is Docs, behind the Work folder.
        menu(fragment, 1, R.string.bookmark_edit_bookmark)
        // Started for a result, so the list can reload when the editor returns OK.
        val editRequest = shadowOf(screen).nextStartedActivityForResult
        assertEquals(BookmarkCreateActivity::class.java.name, editRequest.intent.component?.className)
        val edit = Robolectric.buildActivity(BookmarkCreateActivity::class.java, editRequest.intent).setup().get()
        assertEquals("Docs", edit.binding.edtName.text.toString())
        assertEquals(docs.url, edit.binding.edtUrl.text.toString())
        // A bookmark at the root shows label_default as its folder name.
        waitFor("parent folder name") { edit.binding.tvUrl.text.toString() == app.getString(R.string.label_default) }

        // the folder row opens the folder picker, which lists the root and Work
        edit.binding.llFolder.performClick()
        val pick = shadowOf(edit).nextStartedActivityForResult
        assertEquals(SelectBookmarkFolderActivity::class.java.name, pick.intent.component?.className)
        val picker = Robolectric.buildActivity(SelectBookmarkFolderActivity::class.java, pick.intent).setup().get()
        // Two rows, the root and Work; row 1 below is Work.
        waitFor("folders") { picker.binding.folderList.adapter!!.itemCount == 2 }
        row(picker.binding.folderList, 1).performClick()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // Hands the picker's result intent to the editor manually.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals("Work", edit.binding.tvUrl.text.toString())

        edit.binding.edtName.setText("Team docs")
        // Add to home turns favoriteToggle on.
        edit.binding.llAddNavigation.performClick()
        assertTrue(edit.binding.favoriteToggle.isSelected)
        edit.binding.tvSubmit.performClick()
        waitFor("saved and closed") { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val saved = findByUuid(docs.uuid)!!
        assertEquals("Team docs", saved.name)
        assertEquals(work.uuid, saved.parentId)
        // Exactly one shortcut for the url, and it carries the new name.
        assertEquals(listOf("Team docs"), shortcuts().filter { it.url == docs.url }.map { it.name })

        // back on the list, the result reloads the folder shown: Docs has moved into Work
        shadowOf(screen).receiveResult(editRequest.intent, Activity.RESULT_OK, null)
        // Only Work is left at the root.
        waitForNames(fragment, "Work")
    }

    @Test
    fun theEditorSavesOnlyWithATitleAndAnAddressButAFolderNeedsNoAddress() {
        val page = bookmark("Page", "http://127.0.0.1:9/valid/", time = 1)
        // Opens the editor directly with the encoded entity and a flag as extras, without going
        // through the bookmarks screen.
        fun editor(entity: BookmarkEntity) = Robolectric.buildActivity(BookmarkCreateActivity::class.java,
            Intent(app, BookmarkCreateActivity::class.java)
                .putExtra("NKyPZGjhgq", HistoryRepository.instance().encode(entity))
                .putExtra("KPcJrMdlnS", true)).setup().get()
        val edit = editor(page)
        // A name of only spaces must not save.
        edit.binding.edtName.setText("  ")
        edit.binding.tvSubmit.performClick()
        // settle leaves time for a save that must not happen.
        settle(300)
        assertFalse(edit.isFinishing)
        edit.binding.edtName.setText("Renamed")
        // A valid name with an empty address must not save either.
        edit.binding.edtUrl.setText("")
        edit.binding.tvSubmit.performClick()
        settle(300)
        assertFalse(edit.isFinishing)
        // Neither refused submit changed the stored name.
        assertEquals("Page", findByUuid(page.uuid)!!.name)
        // an address without a scheme is saved as http
        edit.binding.edtUrl.setText("127.0.0.1:9/valid/renamed")
        edit.binding.tvSubmit.performClick()
        waitFor("saved") { edit.isFinishing }
        // The missing scheme is filled in as http.
        assertEquals("http://127.0.0.1:9/valid/renamed", findByUuid(page.uuid)!!.url)

        val folder = bookmark("Folder", "", time = 2, type = BookmarkType.FOLDER)
        val editFolder = editor(folder)
        // For a folder, the address field and the add-to-home row are hidden.
        assertFalse(editFolder.binding.edtUrl.isVisible)
        assertFalse(editFolder.binding.llAddNavigation.isVisible)
        editFolder.binding.edtName.setText("Projects")
        editFolder.binding.tvSubmit.performClick()
        waitFor("folder saved") { editFolder.isFinishing }
        val saved = findByUuid(folder.uuid)!!
        assertEquals("Projects", saved.name)
        // A folder's url stays empty after saving.
        assertEquals("", saved.url)
    }

    @Test
    fun aFolderIsCreatedInsideTheFolderPicked() {
        val work = bookmark("Work", "", time = 3, type = BookmarkType.FOLDER)
        val (screen, fragment) = openBookmarks()
        waitForNames(fragment, "Work")
        // the bookmarks screen's "New folder" opens the folder editor in the folder shown
        fragment.binding.textView.performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        // The request carries the folder on screen, here the root.
        assertEquals(root, request.intent.getStringExtra(SelectBookmarkFolderActivity.EXTRA_FOLDER_ID))
        val create = Robolectric.buildActivity(CreateBookmarkFolderActivity::class.java, request.intent).setup().get()
        create.binding.llFolder.performClick()
        val pick = shadowOf(create).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectBookmarkFolderActivity::class.java, pick.intent).setup().get()
        waitFor("folders") { picker.binding.folderList.adapter!!.itemCount == 2 }
        row(picker.binding.folderList, 1).performClick()
        // Hands the picker's choice of Work back to the folder editor.
        shadowOf(create).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals("Work", create.binding.selectionLabel.text.toString())
        create.binding.edtName.setText("Reports")
        create.binding.tvSubmit.performClick()
        waitFor("saved and closed") { create.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)
        // single: Work must have exactly one child, the new folder.
        val folder = off { dao.getChildren(uin, work.uuid) }.single()
        assertEquals("Reports", folder.name)
        assertEquals(BookmarkType.FOLDER, folder.type)
        // back on the bookmarks screen, the folder shows inside Work
        val shown = fragment.viewModel.getListState().value
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null)
        // !== compares identity, so any newly emitted state ends the wait, even one with equal
        // content.
        waitFor("the folder reloaded") { fragment.viewModel.getListState().value !== shown }
        // Row 0 is Work, and opening it shows Reports.
        row(fragment.binding.recyclerview, 0).performClick()
        waitForNames(fragment, "Reports")
    }

    @Test
    fun theCurrentPageIsBookmarkedFromTheToolsMenuAndRemovedAgain() {
        val main = openBrowser()
        // the home page is no page to bookmark
        openToolsMenu(main).binding.llAddBookmark.performClick()
        settle(300)
        assertNull(findByUrl("about:blank"))
        val url = "http://127.0.0.1:9/browser/read"
        TabManager.browserTab!!.webView!!.loadUrl(url)
        openToolsMenu(main).binding.llAddBookmark.performClick()
        waitFor("bookmark of the page") { findByUrl(url) }
        // the "added" snackbar's undo takes it back
        val undo = waitFor("undo") { main.window.decorView.findViewById<android.view.View>(com.google.android.material.R.id.snackbar_action) }
        undo.performClick()
        waitFor("undone") { findByUrl(url) == null }
        openToolsMenu(main).binding.llAddBookmark.performClick()
        val saved = waitFor("bookmark of the page again") { findByUrl(url) }
        // Saved at the root as a URL bookmark.
        assertEquals(root, saved.parentId)
        assertEquals(BookmarkType.URL, saved.type)

        // the menu opened again offers to delete it; confirming marks it deleted
        val menu = openToolsMenu(main)
        // The reopened menu looks up the page's bookmark; the test waits until its dataStore is
        // set.
        waitFor("bookmark found for the page") { menu.dataStore }
        assertEquals(app.getString(R.string.del_bookmark), menu.binding.tvBookmark.text.toString())
        menu.binding.llAddBookmark.performClick()
        // With a bookmark present, the tap asks for confirmation through a ConfirmDialog2, and the
        // latest dialog is taken.
        val confirm = waitFor("confirm dialog") { main.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog2>().lastOrNull() }
        // secondButton confirms the removal.
        confirm.binding.secondButton.performClick()
        waitFor("bookmark removed") { findByUrl(url) == null }
        // The row stays in the database, marked DELETED.
        assertEquals(DeleteStatus.DELETED, findByUuid(saved.uuid)!!.deleteStatus)
    }
}
