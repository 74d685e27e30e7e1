package com.web.devbroodyy.max.browser.ui.news.vm

import androidx.lifecycle.ViewModel

/** The news detail page: the id of the article shown (-1 when it is opened by URL). */
class NewsDetailVM : ViewModel() {

    private var newsId: Long? = null

    fun setNewsId(id: Long) {
        newsId = id
    }

    fun getNewsId(): Long? = newsId
}
