package news.list

import com.web.devbroodyy.max.browser.ui.news.ToadyHistoryVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reloads the today-in-history list of [vm] from the first page. */
class TodayHistoryRefreshTask(
    val vm: ToadyHistoryVM,
    val continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main, TodayHistoryFetchTask(vm, true, null))
    }
}
