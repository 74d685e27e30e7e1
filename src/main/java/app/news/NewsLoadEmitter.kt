/*
 * Collects API responses for NewsMidVM, and the kind chosen at construction decides how each value
 * is cast. Pages become NewsAdSlot lists plus a saved paging token. Details start an ad update and
 * are published to vm.detail.
 */
package app.news

import app.api.model.ApiResponse
import app.api.model.NewsDetailResponse
import app.data.NewsArticle
import app.news.model.NewsAdSlot
import app.news.model.NewsPage
import app.util2.AdLoader
import com.web.devbroodyy.max.browser.ui.news.vm.NewsMidVM
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import news.list.AdSlotUpdater
import news.list.Formats

// kind 0 collects a news list page, any other kind collects a news detail.
internal class NewsLoadEmitter(
    private val vm: NewsMidVM,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as ApiResponse<NewsPage>
                // A nonzero code or missing data yields an empty list.
                if (result.code != 0 || result.getData() == null) {
                    vm.newsList.value = ArrayList()
                    return
                }
                val page = result.getData()
                val records = page?.records
                val items = ArrayList<NewsArticle>()
                if (records != null) {
                    val safeItems = records
                    for (item in safeItems) {
                        // Articles whose publish time Formats marks outdated are left out.
                        if (!Formats.isOutdated(item.publishTime)) {
                            items.add(item)
                        }
                    }
                }
                Formats.logNews(items)
                // Each kept article is wrapped in a NewsAdSlot, so the view model receives slots,
                // not raw articles.
                val adUpdated = items.map { news -> NewsAdSlot(news) }.toMutableList()
                adUpdated.size
                // This token is sent with the next fetchMidNews request. A null token is stored as
                // empty, which fetchMidNews treats as no token.
                vm.setToken(result.getData()!!.token ?: "")
                vm.newsList.value = adUpdated
            }
            else -> {
                val result = value as ApiResponse<NewsDetailResponse>
                if (result.code != 0 || result.getData() == null) {
                    vm.detail.value = null
                } else {
                    val info = result.getData()!!.info
                    if (info != null) {
                        // The ad update is launched on AdLoader without waiting, so detail is set
                        // right away.
                        AdLoader.launch(block = AdSlotUpdater(info))
                    }
                    vm.detail.value = info
                }
            }
        }
    }
}
