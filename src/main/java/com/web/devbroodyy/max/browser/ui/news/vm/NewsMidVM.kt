package com.web.devbroodyy.max.browser.ui.news.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.NewsArticle
import app.news.fetchMidNews
import app.news.fetchNewsCount
import app.news.model.NewsAdSlot
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The news mid page: the opened article (by id) and the pages of related news after it, fetched
 * with the server's continuation token.
 */
class NewsMidVM : ViewModel() {

    var newsId: Long? = null

    /** The continuation token of the related-news feed ("" before the first page). */
    private var token: String = ""

    /** Each page of related news as rows (an empty list when a page fails or is empty). */
    val newsList = MutableLiveData<List<NewsAdSlot>>()

    /** The opened article (null when it can't be loaded). */
    val detail = MutableLiveData<NewsArticle?>()

    /** An article to append to the list. */
    val articles: LiveData<NewsArticle?> = MutableLiveData()

    /** Whether a request failed. */
    val failures: LiveData<Boolean> = MutableLiveData()

    /** Another name for [newsList]. */
    val refreshes: MutableLiveData<List<NewsAdSlot>>
        get() = newsList

    /** Another name for [detail]. */
    val loading: MutableLiveData<NewsArticle?>
        get() = detail

    private var pageJob: Job? = null

    fun setNewsId(id: Long) {
        newsId = id
    }

    // The property's own getter already has this JVM name.
    @JvmName("readNewsId")
    fun getNewsId(): Long? = newsId

    fun getToken(): String = token

    /** The server's last page came (a page without a token). */
    private var ended = false

    fun setToken(token: String) {
        this.token = token
        ended = token.isEmpty()
    }

    /** Loads the opened article. */
    fun load() {
        viewModelScope.launch { fetchNewsCount(this@NewsMidVM) }
    }

    /** Loads the next page of related news, unless one is loading. */
    fun fetch(query: String?, scroll: Boolean) {
        if (pageJob?.isActive == true) return
        // After the last page an empty page answers, which ends the list (its end row).
        if (ended) {
            newsList.value = ArrayList()
            return
        }
        pageJob = viewModelScope.launch { fetchMidNews(this@NewsMidVM) }
    }

    fun loadPage(query: String?, scroll: Boolean) = fetch(query, scroll)

    /** The token that the next page is asked for with ("" when the feed starts over or ended). */
    fun currentQuery(): String? = token

    fun hasMore(): Boolean = token.isNotEmpty()
}
