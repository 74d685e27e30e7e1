/*
 * Holds the state of a short-drama screen backed by the PSSDK. loadDramas resets or advances the
 * page counter and launches loadFeed on the IO dispatcher. loadFeed calls loadFeedList to pick a
 * request by the selected HomeType, then publishes the result through loadState and pageCount.
 * Toggling or clearing the category filters cancels loadJob and reloads from page one. A
 * DramaLoadException sets pendingReload so that restoreSelection reloads later, and
 * prefetchRecDrama and dismissRecDrama share one dismissed drama id in MmkvStore.
 */
package com.web.devbroodyy.max.browser.ui.drama

import android.content.Context
import android.content.Intent
import androidx.core.view.GravityCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import base.EventChannel
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlay
import com.web.devbroodyy.max.browser.databinding.ActivityMainBinding
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import coroutine.VmExceptionHandler
import com.bytedance.sdk.shortplay.api.ShortPlay as DramaPlaying
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locale.LanguageUtil
import shortplay.NewDramaCallback as CategoryFeedCallback
import shortplay.DramaCategory
import shortplay.DramaLoadException
import shortplay.DramaTabItem
import shortplay.EventObservable
import shortplay.HomeType
import shortplay.NewDramaCallback
import shortplay.PlayStatusCallback
import app.util2.MmkvStore
import java.util.LinkedHashSet
import kotlin.coroutines.suspendCoroutine

// ShortPlay SDK 数据 ViewModel
// 管理分类列表/Feed流/推荐短剧/搜索 + 侧边抽屉
class DramaVM : ViewModel() {
    val tag = "DramaVM"
    /**
     * Must be set by the owner first: openSearch, checkRecDramaStatus and toggleDrawer do nothing
     * while it is null.
     */
    var context: Context? = null

    // 加载失败时置为 true，restoreSelection 时据此重新加载短剧
    private var pendingReload = false

    // 当前加载 Feed 的协程 Job
    var loadJob: Job? = null

    val emitter = EventObservable.events

    // 当前选中的主分类类型
    var selectedHomeType = MutableLiveData<HomeType>()

    // 主分类列表
    val homeTypeVMs = arrayListOf<DramaTabItem>()

    // 已选中的分类 ID 集合
    val selectedCategoryIds = MutableLiveData(linkedSetOf<Long>())

    /**
     * Filled by loadCategoryList, which runs only when page 1 of a CATEGORY feed is requested.
     */
    val categories = MutableLiveData<List<DramaCategory>>(emptyList())

    // 分类筛选面板是否展开
    val expanded = MutableLiveData(true)

    /**
     * Cleared by loadFeed once a reset load has returned its result.
     */
    val items = arrayListOf<Any>()

    /**
     * Gets each successful page result through postValue, so observers receive it on the main
     * thread even though loading runs on IO.
     */
    val loadState = MutableLiveData<PSSDK.FeedListLoadResult<ShortPlay>>()

    val categoryVisible = MutableLiveData(true)

    // 当前页码
    var pageNumber = 1

    /**
     * Running total of items since the last reset, e.g. pages of 20 and 7 items give 27.
     */
    var loadedCount = 0

    var hasMore = false

    /**
     * Number of pages loaded since the last reset, posted as pageNumber minus one after each load.
     */
    val pageCount = MutableLiveData(0)

    val isLoading = MutableLiveData(false)

    val searchText = MutableLiveData("")

    val errorText = MutableLiveData("")

    val hintText = MutableLiveData("")

    // 推荐短剧弹窗是否可见
    val recPopupVisible = MutableLiveData(false)

    // 推荐的短剧对象
    var selectedDrama: DramaPlaying? = null

    val eventChannel = EventChannel()

    private var resultCount = 0

    init {
        // The language is set before loadHomeTypes so that later requests use it.
        PSSDK.setContentLanguages(listOf(LanguageUtil.currentLanguage()))
        loadHomeTypes()
    }

    // 按主分类类型加载一页 Feed 列表，失败时标记需要重新加载
    private suspend fun loadFeedList(
        homeType: HomeType?,
        vm: DramaVM,
    ): PSSDK.FeedListLoadResult<ShortPlay> {
        try {
            return when (homeType) {
                // Every branch asks for 20 items of the current vm.pageNumber.
                HomeType.RECOMMEND -> EventObservable.requestFeedList(vm.pageNumber, 20)
                HomeType.POPULAR -> EventObservable.requestPopularDrama(vm.pageNumber, 20)
                // Turns the callback-based SDK call into a suspend call; NewDramaCallback receives
                // the continuation to resume.
                HomeType.NEW -> suspendCoroutine<PSSDK.FeedListLoadResult<ShortPlay>> {
                    PSSDK.requestNewDrama(vm.pageNumber, 20, NewDramaCallback(it))
                }
                HomeType.CATEGORY -> {
                    // Only the first page refreshes the category list, so paging on does not
                    // request it again.
                    if (vm.pageNumber == 1) {
                        vm.loadCategoryList()
                    }
                    // An empty selection is passed as null instead of an empty list.
                    val categories = vm.selectedCategoryIds.value
                        ?.takeIf { it.isNotEmpty() }
                        ?.toList()
                    suspendCoroutine<PSSDK.FeedListLoadResult<ShortPlay>> {
                        PSSDK.requestFeedListByCategoryIds(categories, null, vm.pageNumber, 20, CategoryFeedCallback(it))
                    }
                }
                else -> EventObservable.requestFeedList(vm.pageNumber, 20)
            }
        } catch (e: DramaLoadException) {
            // Rethrown after flagging, so the error still reaches the launching coroutine's
            // VmExceptionHandler.
            vm.pendingReload = true
            throw e
        }
    }

    // 由 HomeType 枚举生成主分类列表
    private fun loadHomeTypes() {
        // One tab per HomeType entry, in the enum's declaration order.
        val list = HomeType.entries.map { DramaTabItem(this, it) }
        viewModelScope.launch {
            homeTypeVMs.addAll(list)
        }
    }

    /**
     * 请求推荐短剧
     * 排除已被永久关闭的推荐短剧 ID，避免重复推荐
     */
    suspend fun prefetchRecDrama() {
        // Defaults to -1 when no drama has been dismissed yet.
        val excludeId = MmkvStore.getLong("NOT_SHOW_REC_DRAMA", -1L)
        val recInfo = withContext(Dispatchers.IO) {
            EventObservable.requestRecDrama()
        } ?: return
        // A recommendation matching the dismissed id keeps the popup hidden.
        if (excludeId == recInfo.id) {
            recPopupVisible.postValue(false)
            return
        }
        // Runs on Main so the synchronous LiveData setter may be used and selectedDrama is set
        // just before the popup shows.
        withContext(Dispatchers.Main) {
            selectedDrama = recInfo
            recPopupVisible.value = true
        }
    }

    // 加载分类列表
    suspend fun loadCategoryList() {
        // Starts a separate coroutine, so the caller, and the category feed request after it, do
        // not wait for the list.
        viewModelScope.launch {
            categories.value = EventObservable.requestCategoryList()
        }
    }

    /**
     * 选择主分类后加载 Feed 列表
     * @param homeTypeVM 主分类视图模型
     * @param resetPages 是否重置页码为 1
     */
    fun selectHomeType(homeTypeVM: DramaTabItem, resetPages: Boolean) {
        selectedHomeType.value = homeTypeVM.homeType
        loadDramas(resetPages)
    }

    /**
     * 加载/刷新短剧 Feed 列表
     * @param reset true=重置页码与计数后加载，false=加载下一页
     */
    fun loadDramas(reset: Boolean) {
        // Read before launching, so a tab change made during the load does not affect this
        // request.
        val homeType = selectedHomeType.value
        if (reset) {
            pageNumber = 1
            loadedCount = 0
            resultCount = 0
        }
        // Kept in loadJob so that category changes can cancel it; errors from loadFeed go to
        // VmExceptionHandler.
        loadJob = viewModelScope.launch(Dispatchers.IO + VmExceptionHandler(this)) {
            loadFeed(homeType, this@DramaVM, reset)
        }
    }

    private suspend fun loadFeed(
        homeType: HomeType?,
        vm: DramaVM,
        reset: Boolean,
    ) {
        val result = loadFeedList(homeType, vm)
        // Items are cleared only after the new page arrives, so a failed reset load leaves the old
        // items in place.
        if (reset) {
            vm.items.clear()
        }
        // The next call without reset asks for the page after this one.
        vm.pageNumber++
        vm.loadedCount += result.dataList.size
        vm.hasMore = result.hasMore
        // E.g. a reset load moves pageNumber from 1 to 2 and posts 1.
        vm.pageCount.postValue(vm.pageNumber - 1)
        vm.loadState.postValue(result)
    }

    // 切换分类筛选面板展开/收起状态
    fun toggleExpanded() {
        // A null value counts as collapsed, so the panel becomes expanded.
        expanded.value = !(expanded.value ?: false)
    }

    /**
     * 恢复页面状态
     * 如果有 pendingReload 标记则重新加载第一个主分类
     */
    fun restoreSelection() {
        isLoading.postValue(false)
        if (pendingReload) {
            pendingReload = false
            // Reloads the first tab from page one, not the tab that was selected before.
            homeTypeVMs.firstOrNull()?.let { selectHomeType(it, true) }
        }
    }

    // 永久关闭推荐短剧弹窗（把推荐短剧 ID 写入 MMKV）
    fun dismissRecDrama() {
        selectedDrama?.let {
            // Only one dismissed id is stored; dismissing another drama overwrites it.
            MmkvStore.put(it.id, "NOT_SHOW_REC_DRAMA")
        }
        recPopupVisible.postValue(false)
    }

    // 检查推荐短剧播放状态
    fun checkRecDramaStatus() {
        val ctx = context
        val drama = selectedDrama
        if (ctx != null && drama != null) {
            PSSDK.checkPlayStatus(PlayStatusCallback(ctx, drama.id))
        }
    }

    // 清空已选分类并重新加载
    fun resetAndReload() {
        selectedCategoryIds.value = linkedSetOf()
        // Cancelled first, so an older load cannot post its result after the new one.
        loadJob?.cancel()
        loadDramas(true)
    }

    // 打开搜索页面
    fun openSearch() {
        val ctx = context
        if (ctx != null) {
            val intent = Intent(ctx, DramaSearchActivity::class.java)
            intent.putExtra("init_text", "")
            ctx.startActivity(intent)
        }
    }

    // 打开/关闭 MainActivity 右侧抽屉
    fun toggleDrawer() {
        // Does nothing unless the context is a MainActivity.
        val activity = context as? MainActivity ?: return
        val binding = activity.binding as ActivityMainBinding
        val drawer = binding.drawerLayout
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawers()
        } else {
            drawer.openDrawer(GravityCompat.END)
        }
    }

    // 切换分类筛选（从抽屉面板选择）
    fun toggleCategory(categoryVM: DramaCategory) {
        // Works on a copy so that the LiveData gets a new set instance; changing the stored set in
        // place would notify no observer.
        val set = LinkedHashSet(selectedCategoryIds.value ?: linkedSetOf())
        // 已选中的分类再次点击时取消选中
        if (categoryVM.id in set) {
            set.remove(categoryVM.id)
        } else {
            set.add(categoryVM.id)
        }
        selectedCategoryIds.value = set
        loadJob?.cancel()
        loadDramas(reset = true)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the job shared through EventObservable when this ViewModel is destroyed.
        EventObservable.job?.cancel()
    }

    /** Same as [selectHomeType] (a home tab chosen from the recent list). */
    fun select(item: DramaTabItem, resetPages: Boolean) = selectHomeType(item, resetPages)
}
