package com.web.devbroodyy.max.browser.ui.news.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.util.performBlocking
import app.api.model.ApiClient
import app.data.DbQueryFunction
import app.data.NewsArticle
import app.data.NewsCategory
import app.log.ErrorLogger
import app.news.filterNews
import app.news.loadFirstNews
import app.news.model.NewsPage
import app.news.refreshNews
import com.web.devbroodyy.max.browser.db.BrowserDB
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The news list screen and its category pages: the categories (table news_category), the header
 * article of a page (today in history) and the pages of a category's feed, loaded with a
 * continuation token (a separate one for the logged-in top-news feed and for a search).
 */
class NewsVM : ViewModel() {

    private val categories = MutableLiveData<List<NewsCategory>>()
    private val headerNews = MutableLiveData<NewsArticle?>()

    /** Every page the feed requests (an empty page when a request fails). */
    val newsPage = MutableLiveData<NewsPage>()

    /** Another name for [newsPage]. */
    val records: MutableLiveData<NewsPage>
        get() = newsPage

    private var position = 0
    private var categoryId: Long? = null
    private var token = ""
    private var topNewsToken = ""
    private var searchToken = ""
    private var keyword: String? = null
    private var pageIndex: Int? = 0
    private var pendingJob: Job? = null

    /** The server's last page came (a page without a token): no next page until the feed starts over. */
    private var ended = false

    fun getNewsList(): LiveData<List<NewsCategory>> = categories

    /** Reads the categories, highest order_num first, and delivers them to the list screen. */
    fun loadNews(context: Context) {
        val appContext = context.applicationContext
        viewModelScope.launch {
            val list = withContext(Dispatchers.IO) {
                try {
                    readCategories(appContext)
                } catch (t: Throwable) {
                    ErrorLogger.log(t)
                    emptyList()
                }
            }
            // Without stored categories the page shows the whole feed (category 0).
            categories.value = list.ifEmpty { listOf(NewsCategory(0L, 0L, null, 0, true)) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun readCategories(context: Context): List<NewsCategory> =
        performBlocking(BrowserDB.open(context), true, false, DbQueryFunction(10)) as List<NewsCategory>

    fun headerNewsData(): LiveData<NewsArticle?> = headerNews

    fun setHeaderNews(article: NewsArticle?) {
        headerNews.value = article
    }

    fun newsListData(): LiveData<NewsPage> = newsPage

    fun newsLiveData(): MutableLiveData<NewsPage> = newsPage

    fun setPosition(position: Int) {
        this.position = position
    }

    fun getPosition(): Int = position

    fun setCategoryId(id: Long) {
        categoryId = id
    }

    fun getCategoryId(): Long? = categoryId

    /** The name of category [id] among the loaded categories, or "" when it is unknown. */
    fun categoryLabel(id: Long?): String =
        categories.value?.firstOrNull { it.categoryId == id }?.name ?: ""

    /** Loads the next page of the feed, or of a search for [keyword]. */
    fun loadNews(keyword: String?, flag: Boolean) {
        if (ended) return
        this.keyword = keyword
        pendingJob = viewModelScope.launch {
            refreshNews(this@NewsVM, keyword)
            pageIndex = (pageIndex ?: 0) + 1
        }
    }

    /** Before the first page: the header article and the cached feed, shown while it loads. */
    fun prepareLoad() {
        viewModelScope.launch {
            try {
                loadFirstNews(this@NewsVM)
            } catch (t: Throwable) {
                ErrorLogger.log(t)
            }
        }
        viewModelScope.launch { filterNews(this@NewsVM) }
    }

    /** The next load starts again from the first page. */
    fun resetPage() {
        pageIndex = 0
        ended = false
        token = ""
        topNewsToken = ""
        searchToken = ""
    }

    /** Reloads the header article (the feed itself is reloaded by the page). */
    fun refresh() {
        viewModelScope.launch {
            try {
                loadFirstNews(this@NewsVM)
            } catch (t: Throwable) {
                ErrorLogger.log(t)
            }
        }
    }

    fun isLoggedIn(): Boolean = !ApiClient.loginToken.isNullOrEmpty()

    fun getPageIndex(): Int? = pageIndex

    fun getPendingJob(): Job? = pendingJob

    fun setPendingJob(job: Job?) {
        pendingJob = job
    }

    /** Waits for the page load that is still running, so two first pages never overlap. */
    fun requestPageAsync(): Deferred<Unit> {
        val running = pendingJob
        return viewModelScope.async {
            running?.join()
        }
    }

    fun getTopNewsToken(): String = topNewsToken

    fun getToken(): String = if (isSearch()) searchToken else token

    fun isSearch(): Boolean = !keyword.isNullOrEmpty()

    fun searchWord(): String? = keyword

    /** The category key of a category page, null for the whole feed. */
    fun channelKey(): String? = categoryId?.takeIf { it != 0L }?.toString()

    /** The feed this VM loads, in the terms of Formats.cacheStamp (0 = the default feed). */
    fun cacheTime(): Long = categoryId ?: 0L

    fun setSearchToken(token: String) {
        searchToken = token
        ended = token.isEmpty()
    }

    fun setChannelToken(token: String) {
        if (isLoggedIn()) topNewsToken = token else this.token = token
        ended = token.isEmpty()
    }
}
