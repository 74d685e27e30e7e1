package app.news

import app.log.ErrorLogger
import com.web.devbroodyy.max.browser.ui.news.vm.NewsMidVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow `catch` action of the mid page's requests: kind 0 (related news) posts an empty page,
 * kind 1 (the opened article) posts no article.
 */
internal class NewsErrorHandler(
    private val vm: NewsMidVM,
    private val kind: Int
) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, error: Throwable) {
        ErrorLogger.log(error)
        when (kind) {
            0 -> vm.newsList.value = ArrayList()
            else -> vm.detail.value = null
        }
    }
}
