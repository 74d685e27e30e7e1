/*
 * Builds the NewsVM list from a locally cached article list. On page 0 it first waits for
 * requestPageAsync. It then drops articles that Formats marks outdated and hands the rest to
 * filterNewsList on the main thread.
 */
package app.news

import app.util2.MmkvStore
import app.data.NewsArticle
import app.log.ErrorLogger
import com.web.devbroodyy.max.browser.ui.news.vm.NewsVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.list.Formats
import java.util.ArrayList

internal suspend fun filterNews(vm: NewsVM) {
    try {
        val page = vm.getPageIndex()
        if (page != null && page == 0) {
            vm.requestPageAsync().await()
        }
        // NewsListToken supplies the generic ArrayList<NewsArticle> type; null means nothing is
        // cached.
        val cached = MmkvStore.getObjectByType("VjIEytJkpN", NewsListToken()) as ArrayList<NewsArticle>?
        val items = ArrayList<NewsArticle>()
        if (cached != null) {
            val safeItems = cached
            for (item in safeItems) {
                if (!Formats.isOutdated(item.publishTime)) {
                    items.add(item)
                }
            }
        }
        // When every article is outdated, filterNewsList is not called.
        if (items != null && !items.isEmpty()) {
            withContext(Dispatchers.Main) {
                filterNewsList(vm, items)
            }
        }
    } catch (e: Throwable) {
        ErrorLogger.log(e)
    }
}
