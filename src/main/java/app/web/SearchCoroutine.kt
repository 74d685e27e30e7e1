/*
 * Loads news into a WebVM in two independent steps. First, if the ZB_Shorts_On setting is 0, it
 * fetches advice and posts its data, and any failure there is dropped. Then it requests category
 * or top news and collects the result through ResultConsumer in news mode.
 */
package app.web

import app.api.model.AdviceRequest
import app.api.model.ApiClient
import app.api.model.CategoryNewsRequest
import app.api.model.TopNewsRequest
import com.web.devbroodyy.max.browser.ui.web.vm.WebVM
import app.data.NewsCategory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import app.news.model.NewsPage
import report.ErrorLogger
import app.util2.MmkvStore

suspend fun searchCoroutine(
    vm: WebVM, cat: NewsCategory?, word: String?,
) {
    try {
        if (MmkvStore.getInt("ZB_Shorts_On", 0) == 0) {
            val adviceResponse = ApiClient.getService().seekAdvice(AdviceRequest())
            vm.advice.postValue(adviceResponse.data)
        }
    } catch (th: Throwable) {
    }

    try {
        // A null category or an id of 99999 falls back to top news. A non-empty word is sent as
        // the token. For top news, a missing word means a fresh load, so vm.onRefresh runs.
        val topTaskChain = if (cat != null && cat.id != 99999L) {
            val categoryNewsRequest = CategoryNewsRequest()
            categoryNewsRequest.categoryId = cat.id
            if (word != null && word.isNotEmpty()) categoryNewsRequest.token = word
            ApiClient.getService().seekCategoryNews(categoryNewsRequest)
        } else {
            val topNewsRequest = TopNewsRequest()
            if (word != null && word.isNotEmpty()) topNewsRequest.token = word else vm.onRefresh()
            ApiClient.getService().seekTopNews(topNewsRequest)
        }
        // catch handles only upstream flow errors, which go to code 0. Failures thrown inside
        // ResultConsumer.emit, or while building the request, reach the outer catch, which posts
        // an empty page.
        topTaskChain.flowOn(Dispatchers.IO)
            .catch { errorHandlerCoroutine(0, vm, it) }
            .collect(ResultConsumer(vm, 0))
    } catch (errorThrowable: Throwable) {
        ErrorLogger.report(errorThrowable)
        vm.newsPage.postValue(NewsPage(emptyList()))
    }
}
