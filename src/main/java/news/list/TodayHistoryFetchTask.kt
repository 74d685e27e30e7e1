package news.list

import app.api.model.ApiClient
import app.api.model.TokenRequest
import app.log.ErrorLogger
import com.web.devbroodyy.max.browser.ui.news.ToadyHistoryVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads today's history articles into [vm] (run on the main thread; the request runs on IO):
 * the articles, the day title, and the empty state; a failure posts the empty state. Returns
 * whether articles came.
 */
class TodayHistoryFetchTask(
    val vm: ToadyHistoryVM,
    val isRefresh: Boolean?,
    val continuation: Any?
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return try {
            val response = withContext(Dispatchers.IO) {
                ApiClient.service.seekHistoryToday(TokenRequest(null))
            }
            val records = if (response.code == 0) response.getData()?.records.orEmpty() else emptyList()
            if (records.isNotEmpty()) {
                vm.titleState.value = vm.formatDate(records[0].date) ?: ""
            }
            vm.historyData.value = records
            vm.emptyState.value = records.isEmpty()
            records.isNotEmpty()
        } catch (t: Throwable) {
            ErrorLogger.log(t)
            vm.emptyState.value = true
            false
        }
    }
}
