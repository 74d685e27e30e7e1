package com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookmark.BookmarkSearchCoroutine
import app.bookmark.BookmarkUrlSearchCoroutine
import app.bookmark.ui.BookmarkListState
import app.bookmark.ui.BookmarkType
import app.data.BookmarkEntity
import com.web.devbroodyy.max.browser.db.BrowserDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import startup.AppInitializer

/**
 * The bookmark tab's model: the rows shown ([listState]) — a folder's contents, or the results of
 * a search by name or by URL — and the bookmark writes (delete) on the app's database.
 */
@Suppress("UNCHECKED_CAST")
class BookmarkVM : ViewModel() {

    private val listState: MutableLiveData<BookmarkListState> = MutableLiveData()

    fun getListState(): MutableLiveData<BookmarkListState> = listState

    /** Shows the bookmarks and folders directly inside the folder [folderId], folders first. */
    fun loadFolder(folderId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val children = BrowserDB.getInstance().bookmarkDao().getChildren(AppInitializer.getUserId(), folderId)
            listState.postValue(BookmarkListState(mapBookmarks(this@BookmarkVM, children), false))
        }
    }

    /** Same as [loadFolder] (the name the bookmark-changed event uses). */
    fun loadBookmarks(folderId: String) = loadFolder(folderId)

    /** Shows the bookmarks whose name or url contains [query]; folders too when [includeFolders]. */
    fun search(query: String, includeFolders: Boolean) {
        viewModelScope.launch(Dispatchers.IO,
            block = BookmarkSearchCoroutine(this, includeFolders, query, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Shows the pages whose URL contains [keyword], as search results. */
    fun searchUrl(keyword: String) {
        viewModelScope.launch(Dispatchers.IO,
            block = BookmarkUrlSearchCoroutine(keyword, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Marks [bookmarks] deleted (the rows are kept with status DELETED). */
    fun delete(bookmarks: List<BookmarkEntity>) {
        viewModelScope.launch(Dispatchers.IO) {
            BrowserDB.getInstance().bookmarkDao().delete(bookmarks)
        }
    }

    companion object {
        /** The rows in the order the list shows them: folders first, then pages, each in the given order. */
        @JvmStatic
        fun mapBookmarks(vm: BookmarkVM, list: List<BookmarkEntity>): List<BookmarkEntity> =
            list.filter { it.type == BookmarkType.FOLDER } + list.filter { it.type != BookmarkType.FOLDER }

        /** Whether [bookmark] lies directly inside the folder [folderId]. */
        @JvmStatic
        fun processBookmark(folderId: String?, bookmark: BookmarkEntity): Any? = bookmark.parentId == folderId
    }
}
