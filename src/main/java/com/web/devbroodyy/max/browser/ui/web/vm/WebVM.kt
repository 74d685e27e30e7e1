package com.web.devbroodyy.max.browser.ui.web.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.browser.actions.WebActionHandler
import app.data.NewsCategory
import app.settings.TabManager
import app.web.bookmarkCheckCoroutine
import app.web.historyCacheCoroutine
import app.web.searchCoroutine
import app.web.suggestionCoroutine
import app.web.weatherRefreshCoroutine
import app.web.webStartCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The web tab's data: the home page's shortcut grid (the navigation history, [historyList]), the
 * news feed ([newsPage], paged by [token]), the "shorts" advice block ([advice]) and the weather
 * tile ([weather]). The app/web coroutines fill them.
 */
class WebVM : ViewModel() {
    val newsPage = MutableLiveData<Any?>()
    val weather = MutableLiveData<Any?>()
    val advice = MutableLiveData<Any?>()
    val historyList = MutableLiveData<ArrayList<*>>()

    /** Continuation token of the next news page; empty for the first page. */
    var token: String = ""
    var lastWeatherTime: Long = 0L

    /** How many news loads finished with articles (the home page shows the feed after the first). */
    var loadedCount: Int = 0
        private set
    private var newsJob: Job? = null

    fun tabData(): LiveData<Any?> = advice
    fun newsData(): LiveData<Any?> = newsPage
    fun fileData(): LiveData<Any?> = weather
    fun shortcutData(): LiveData<ArrayList<*>> = historyList

    /** Reloads the shortcut grid, the weather and the "today in history" article. */
    fun reload() {
        viewModelScope.launch(Dispatchers.IO) { runCatching { historyCacheCoroutine(this@WebVM) } }
        viewModelScope.launch(Dispatchers.IO) { runCatching { weatherRefreshCoroutine(this@WebVM) } }
        viewModelScope.launch(Dispatchers.IO) { runCatching { webStartCoroutine(this@WebVM) } }
    }

    /** Reloads everything the home page shows, news from its first page. */
    fun refresh() {
        reload()
        loadNews(null, null, true)
    }

    /** Loads a news page of [category] (top news when null); [word] is the page token. */
    fun loadNews(category: NewsCategory?, word: String?, flag: Boolean) {
        // The next page is asked for again while it loads (each relayout of the feed checks for
        // more): the request in flight goes on. A first page replaces it.
        if (!flag && newsJob?.isActive == true) return
        if (flag) token = ""
        newsJob?.cancel()
        newsJob = viewModelScope.launch(Dispatchers.IO) { searchCoroutine(this@WebVM, category, word ?: token.ifEmpty { null }) }
    }

    /** Another news category was chosen on the home page. */
    fun selectCategory(category: NewsCategory?, word: String, flag: Boolean) {
        loadNews(category, word.ifEmpty { null }, flag || word.isEmpty())
    }

    /** Bookmarks the current page unless it is bookmarked already; [cb] gets the result. */
    fun addBookmark(cb: WebActionHandler) {
        val web = TabManager.browserTab?.webView ?: return
        // The home page (about:blank under it) is no page to bookmark.
        val url = web.url?.takeIf { it != "about:blank" } ?: return
        val title = web.title ?: url
        viewModelScope.launch(Dispatchers.IO) { bookmarkCheckCoroutine(url, cb, title) }
    }

    /** Reports a page where no video was found. */
    fun reportNoVideo(url: String?) {
        val u = url ?: return
        viewModelScope.launch(Dispatchers.IO) { runCatching { suggestionCoroutine(u) } }
    }

    fun notifyLoaded(kind: Int) {
        loadedCount++
    }

    /** True from asking for a first news page until a page reaches the home feed, which it then replaces. */
    @Volatile
    var firstPage = false

    /** A first news page is being asked for: the paging starts over. */
    fun onRefresh() {
        token = ""
        firstPage = true
    }
}
