/*
 * Routes each emitted flow value to a UI target, with the branch chosen by the integer kind fixed
 * at construction. Each branch casts the target and value to the types it expects, so a mismatched
 * pair fails with ClassCastException on emit. Most branches post results to observable holders.
 * Kind 2 instead stores the value and throws, which ends the surrounding collect.
 */
package app.dispatch

import app.api.model.ApiResponse
import app.api.model.PagedResult
import app.news.model.NewsPage
import com.web.devbroodyy.max.browser.ui.download.DownloadModel
import com.web.devbroodyy.max.browser.ui.file.FileVM
import com.web.devbroodyy.max.browser.ui.news.vm.NewsVM
import com.web.devbroodyy.max.browser.ui.recommend.WebSiteVM
import com.web.devbroodyy.max.browser.ui.search.vm.SearchVM
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref.ObjectRef
import news.list.Formats
import startup.AppInitializer
import app.ui.holder.StateHolder

class UiResultHandler(private val target: Any, private val kind: Int)
    : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                val vm = target as LoadTask
                // Reloads only when the holder's current state is not EmptyState.
                if (vm.stateHolder.current() !is EmptyState) {
                    LoadTask.reload(vm, true)
                }
            }

            1 -> {
                (target as StateHolder).snapshotRef.set(value as Snapshot)
            }

            2 -> {
                target as ObjectRef<Any?>
                target.element = value
                // Storing before throwing lets whoever catches the SuspendSignal match it to this
                // handler and read the value from the shared reference.
                throw SuspendSignal(this)
            }

            3 -> {
                val ts = value as Long
                val list = target as ArrayList<app.api.model.HostRule>
                // A timestamp of -1 selects history processing of the rule list instead of posting
                // a start time.
                if (ts != -1L) {
                    AppInitializer.postStartTime(ts, list)
                } else {
                    HistoryRepository.instance().process(list)
                }
            }

            4 -> {
                DownloadModel.process(target as DownloadModel, value as List<*>)
            }

            5 -> {
                (target as FileVM).files().postValue(value as ArrayList<*>)
            }

            6 ->{
                val r = value as ApiResponse<NewsPage>
                val vm = target as NewsVM
                if (r.getCode() == 0 && r.getData() != null){
                    val pg = r.getData()
                    // Null records become an empty list, and entries whose URL Formats excludes
                    // are dropped.
                    val raw = (pg?.records?.filter {  !Formats.isExcluded(it.url) }) ?: emptyList()
                    val vk = if (vm.isSearch()) vm.searchWord() else vm.channelKey()
                    val isKey = vk.isNullOrEmpty()
                    // Only the keyless feed is cached, and only when the shared cache stamp
                    // matches this view model's cache time.
                    if (isKey && Formats.cacheStamp == vm.cacheTime()) {
                        GzipCache.putJson(raw, "VjIEytJkpN")
                    }
                    Formats.record(raw)
                    // The page is posted with the filtered records, not the raw response.
                    pg?.records = raw
                    val cnt = pg?.records?.size
                    val searchMode = vm.isSearch()
                    if (searchMode) {
                        // A null token is stored as an empty string.
                        vm.setSearchToken((r.getData() as NewsPage).token ?: "")
                    } else {
                        vm.setChannelToken((r.getData() as NewsPage).token ?: "")
                    }
                    vm.newsLiveData().postValue(pg)
                } else {
                    // A failed or empty response still posts an empty page, so observers always
                    // get an update.
                    vm.newsLiveData().postValue(NewsPage(emptyList()))
                }
            }

            7 ->{
                val pair = value as Pair<*, *>
                val vm = target as WebSiteVM
                vm.siteNames().postValue(pair.first)
                vm.siteIcons().postValue(pair.second)
            }

            else ->{
                // Every kind outside 0 to 7 is treated as a paged search response.
                val resp = value as ApiResponse<PagedResult<SimpleWebsite>>
                if (resp.getCode() == 0 && resp.getData() != null) {
                    val records = (resp.getData() as PagedResult<SimpleWebsite>).records
                    if (records != null) {
                        (target as SearchVM).results().postValue(ArrayList(records))
                        // The processed records and the current time are cached together.
                        GzipCache.put(HistoryRepository.instance().process(records), "tuljoPsIDL")
                        GzipCache.put(System.currentTimeMillis(), "hmrqrFSagq")
                    }
                }
            }
        }
    }
}
