package news

import app.api.model.ApiClient
import app.api.model.NewsIdRequest
import app.log.ErrorLogger
import app.news.model.DetailLoadState
import com.web.devbroodyy.max.browser.ui.news.NewsDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Loads the news detail page's article: its URL when the page was opened by id (asked of the
 * server), then the web view loads it. Without a URL the page shows the failed state.
 */
class LoadNewsDetailTask(val activity: NewsDetailActivity, val continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var url = activity.currentUrl
        try {
            val id = activity.viewModel.getNewsId()
            if (url.isNullOrEmpty() && id != null && id != -1L) {
                val response = ApiClient.service.seekNewsDetail(NewsIdRequest(id)).first()
                if (response.code == 0) url = response.getData()?.info?.url
            }
        } catch (t: Throwable) {
            ErrorLogger.log(t)
        }
        withContext(Dispatchers.Main) {
            if (url.isNullOrEmpty()) {
                activity.setLoadState(DetailLoadState.FAIL)
            } else {
                activity.currentUrl = url
                activity.binding.webView.loadUrl(url!!)
            }
        }
    }
}
