package newslist

import app.api.model.ApiClient
import app.api.model.NewsIdRequest
import app.log.ErrorLogger
import com.web.devbroodyy.max.browser.ui.news.TodayHistoryDetailVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the today-in-history article [id] into [vm]: the article and its title (the page renders
 * the body once the title is shown), or the error text when it can't be had.
 */
class LoadPrevDayBlock(val id: Long, val vm: TodayHistoryDetailVM) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = try {
            val response = withContext(Dispatchers.IO) {
                ApiClient.service.seekHistoryTodayDetail(NewsIdRequest(id))
            }
            if (response.code == 0) response.getData()?.info else null
        } catch (t: Throwable) {
            ErrorLogger.log(t)
            null
        }
        if (info == null) {
            vm.errorData.value = id.toString()
            return
        }
        vm.article = info
        vm.titleData.value = info.title ?: ""
    }
}
