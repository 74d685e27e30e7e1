package newslist

import com.web.devbroodyy.max.browser.ui.news.TodayHistoryDetailVM
import kotlinx.coroutines.CoroutineScope

/** Whether [vm] has an article with a rendered body (run on the main thread). */
class LoadDetailBlock(val vm: TodayHistoryDetailVM, val flag: Boolean?) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean =
        vm.article != null && !vm.contentData.value.isNullOrEmpty()
}
