package newslist

import app.api.model.ApiClient
import app.api.model.PastDateRequest
import app.log.ErrorLogger
import com.web.devbroodyy.max.browser.ui.news.TodayHistoryDetailVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the today-in-history article of the day before [dateIndex] into [vm] (the server's past
 * days, newest first), like LoadPrevDayBlock; no earlier day shows the empty text.
 */
class LoadNextDayBlock(val dateIndex: Long, val vm: TodayHistoryDetailVM) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = try {
            val response = withContext(Dispatchers.IO) {
                ApiClient.service.seekPastHistoryToday(PastDateRequest(dateIndex))
            }
            if (response.code == 0) response.getData()?.records?.firstOrNull() else null
        } catch (t: Throwable) {
            ErrorLogger.log(t)
            vm.errorData.value = dateIndex.toString()
            return
        }
        if (info == null) {
            vm.emptyData.value = ""
            return
        }
        vm.article = info
        vm.titleData.value = info.title ?: ""
    }
}
