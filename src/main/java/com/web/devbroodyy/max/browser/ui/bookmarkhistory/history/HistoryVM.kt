package com.web.devbroodyy.max.browser.ui.bookmarkhistory.history

import ads.ActionClickListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.BookmarkDao
import app.data.BookmarkEntity
import app.data.PageRecord
import app.data.PageVisitDao
import com.web.devbroodyy.max.browser.db.BrowserDB
import history.ClearHistoryCoroutine
import history.DeleteHistoryCoroutine
import history.FilterHistoryCoroutine
import history.InvokeCallbackCoroutine
import history.LoadHistoryCoroutine
import history.RefreshHistoryCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The history tab's model: the user's history rows in memory ([items], newest first), the list
 * shown ([results]: a date header before each day's rows), the search box text ([searchQuery]) and
 * the bookmarks found for a page ([bookmarkResults]). The database work runs in the history
 * coroutines of package history.
 */
@Suppress("UNCHECKED_CAST")
class HistoryVM : ViewModel() {

    private val items: MutableList<PageRecord> = ArrayList()

    /** Rows per day group, by the group's id; rebuilt by [buildItems]. */
    private val counts: MutableMap<Long, Int> = HashMap()

    /** The group id of each day key (yyyy-MM-dd). */
    private val groupIds: MutableMap<String, Long> = HashMap()

    private val pageVisitDao: PageVisitDao by lazy { BrowserDB.getInstance().historyDao() }

    private val bookmarkDao: BookmarkDao by lazy { BrowserDB.getInstance().bookmarkDao() }

    private val results = ActionClickListener(24).invoke() as MutableLiveData<List<Any>>

    private val searchQuery = ActionClickListener(25).invoke() as MutableLiveData<String>

    private val bookmarkResults: MutableLiveData<List<BookmarkEntity>> = MutableLiveData()

    fun results(): MutableLiveData<List<Any>> = results

    fun searchQuery(): MutableLiveData<String> = searchQuery

    fun bookmarkResults(): MutableLiveData<List<BookmarkEntity>> = bookmarkResults

    /** Reloads the rows that are not hidden from the database and shows them all. */
    fun refresh() {
        launch(Dispatchers.IO, RefreshHistoryCoroutine(false, this, null))
    }

    /** Shows the rows whose title or url contains [keyword]; an empty keyword shows all. */
    fun search(keyword: String) {
        searchQuery.value = keyword
        launch(Dispatchers.Default, FilterHistoryCoroutine(keyword, this, null))
    }

    /** Empties the search box's query and the list shown. */
    fun clearSearch() {
        launch(Dispatchers.Main, ClearHistoryCoroutine(this, null))
    }

    /** Marks the row deleted in the database and drops it (and an emptied day header) from the list. */
    fun delete(webHistoryId: Long) {
        launch(Dispatchers.IO, DeleteHistoryCoroutine(webHistoryId, this, null))
    }

    /** Looks up the user's bookmarks with this url and title into [bookmarkResults]. */
    fun loadBookmarks(url: String, title: String) {
        launch(Dispatchers.IO, LoadHistoryCoroutine(this, url, title, null))
    }

    /** Runs [callback] on the main thread. */
    fun runOnMain(callback: (() -> Unit)?) {
        launch(Dispatchers.Main, InvokeCallbackCoroutine(callback, null))
    }

    private fun launch(dispatcher: kotlinx.coroutines.CoroutineDispatcher, block: Any) {
        viewModelScope.launch(dispatcher, block = block as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The list to show for [list] (rows newest first): before the first row of each day a header
     * (type 0) carrying that day's time and group id. Each row is stamped with its day key and
     * group id, and [counts] is rebuilt from these rows.
     */
    fun buildItems(list: List<PageRecord>): List<Any> {
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val out = ArrayList<Any>()
        counts.clear()
        var lastKey: String? = null
        for (record in list) {
            if (record.type != 1) continue
            val key = dayFormat.format(Date(record.createTime))
            val groupId = groupIds.getOrPut(key) { (groupIds.size + 1).toLong() }
            record.urlKey = key
            record.urlId = groupId
            if (key != lastKey) {
                val header = PageRecord()
                header.type = 0
                header.createTime = record.createTime
                header.urlKey = key
                header.urlId = groupId
                out.add(header)
                lastKey = key
            }
            out.add(record)
            counts[groupId] = (counts[groupId] ?: 0) + 1
        }
        return out
    }

    companion object {
        @JvmStatic
        fun getItems(vm: HistoryVM): MutableList<PageRecord> = vm.items

        @JvmStatic
        fun getCounts(vm: HistoryVM): MutableMap<Long, Int> = vm.counts

        /** The group id of the day [urlKey], or -1 when no list built so far had that day. */
        @JvmStatic
        fun resolveUrlId(vm: HistoryVM, urlKey: String): Long = vm.groupIds[urlKey] ?: -1L

        @JvmStatic
        fun getPageVisitDao(vm: HistoryVM): PageVisitDao = vm.pageVisitDao

        @JvmStatic
        fun getBookmarkDao(vm: HistoryVM): BookmarkDao = vm.bookmarkDao

        /** A new, empty holder of the list shown. */
        @JvmStatic
        fun createHistoryState(): MutableLiveData<List<Any>> = MutableLiveData()

        /** A new holder of the search text, starting empty. */
        @JvmStatic
        fun createSelectionState(): MutableLiveData<String> = MutableLiveData("")
    }
}
