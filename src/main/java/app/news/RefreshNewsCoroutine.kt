/*
 * Reloads a NewsVM's news. Logged-in users get the top-news feed with the top-news token, and
 * others get the current category's feed with the general token. Results go to UiResultHandler
 * with kind 6 and upstream errors to errorHandlerCoroutine with kind 4. Any other failure sets
 * records to an empty page.
 */
package app.news

import app.api.model.ApiClient
import app.api.model.CategoryNewsRequest
import app.api.model.TopNewsRequest
import app.log.ErrorLogger
import app.news.model.NewsPage
import com.web.devbroodyy.max.browser.ui.news.vm.NewsVM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import app.web.errorHandlerCoroutine
import app.dispatch.UiResultHandler

internal suspend fun refreshNews(vm: NewsVM, keyword: String?) {
    // Waiting for the first page is not covered by the error handling below.
    if (vm.isLoggedIn()) {
        val page = vm.getPageIndex()
        if (page != null && page == 0) {
            if (keyword == null || keyword.isEmpty()) {
                // On page 0 with no keyword, an active pending job is dropped from the view model,
                // not cancelled, before waiting for requestPageAsync.
                val pending = vm.getPendingJob()
                if (pending != null && pending.isActive) {
                    vm.setPendingJob(null)
                }
                vm.requestPageAsync().await()
            }
        }
    }
    try {
        // isLoggedIn is read again after the await, so this branch follows its current value.
        val apiCall = if (vm.isLoggedIn()) {
            val req = TopNewsRequest()
            if (!vm.getTopNewsToken().isNullOrEmpty()) {
                req.token = vm.getTopNewsToken()
            }
            ApiClient.service.seekTopNews(req)
        } else {
            val req = CategoryNewsRequest()
            // With no category set, id 0 is sent.
            req.categoryId = vm.getCategoryId() ?: 0L
            if (!vm.getToken().isNullOrEmpty()) {
                req.token = vm.getToken()
            }
            ApiClient.service.seekCategoryNews(req)
        }
        val flow = apiCall.flowOn(Dispatchers.IO)
        flow.catch { errorHandlerCoroutine(4, vm, it) }
            .collect(UiResultHandler(vm, 6))
    } catch (e: Throwable) {
        ErrorLogger.log(e)
        vm.records.value = NewsPage(emptyList())
    }
}
