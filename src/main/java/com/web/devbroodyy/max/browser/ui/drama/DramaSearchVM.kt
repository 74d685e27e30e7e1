package com.web.devbroodyy.max.browser.ui.drama

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.base.StateValue
import app.util2.MmkvStore
import com.bytedance.sdk.shortplay.api.ShortPlay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import shortplay.DramaLoadException
import shortplay.EventObservable

/**
 * The drama search screen's state: the typed [keyword], the matching dramas ([results]), the
 * recent searches (kept in MMKV, newest first) and the hot words (the titles of the popular feed).
 * [panelState] is true while the results show, false while the recent and hot panel shows.
 */
class DramaSearchVM : ViewModel() {

    private val keyword = MutableLiveData("")

    private val panelState = StateValue(false)

    val results = MutableLiveData<List<ShortPlay>>(emptyList())

    val recentWords = MutableLiveData<List<String>>(loadRecent())

    val hotWords = MutableLiveData<List<String>>(emptyList())

    val isLoading = MutableLiveData(false)

    private var searchJob: Job? = null

    fun keyword(): MutableLiveData<String> = keyword

    fun panelState(): StateValue<Boolean> = panelState

    /** Searches the drama feed for titles holding the keyword; a blank keyword does nothing. */
    fun search() {
        val word = keyword.value?.trim().orEmpty()
        if (word.isEmpty()) return
        addRecent(word)
        panelState.update(true)
        searchJob?.cancel()
        isLoading.value = true
        searchJob = viewModelScope.launch {
            val found = ArrayList<ShortPlay>()
            try {
                var page = 1
                while (true) {
                    val result = EventObservable.requestFeedList(page, PAGE_SIZE)
                    result.dataList.filterTo(found) { it.title?.contains(word, ignoreCase = true) == true }
                    if (!result.hasMore || page >= MAX_PAGES) break
                    page++
                }
            } catch (e: DramaLoadException) {
                e.printStackTrace()
            }
            results.value = found
            isLoading.value = false
        }
    }

    /** The hot words: the titles of the first page of popular dramas. */
    fun loadHotSearch() {
        viewModelScope.launch {
            try {
                val result = EventObservable.requestPopularDrama(1, HOT_COUNT)
                hotWords.value = result.dataList.mapNotNull { it.title }
            } catch (e: DramaLoadException) {
                e.printStackTrace()
            }
        }
    }

    fun clearRecent() {
        MmkvStore.remove(KEY_RECENT)
        recentWords.value = emptyList()
    }

    private fun addRecent(word: String) {
        val list = ArrayList(recentWords.value.orEmpty())
        list.removeAll { processSearchText(word, it) as Boolean }
        list.add(0, word)
        while (list.size > MAX_RECENT) list.removeAt(list.size - 1)
        MmkvStore.put(list.joinToString("\n"), KEY_RECENT)
        recentWords.value = list
    }

    private fun loadRecent(): List<String> =
        MmkvStore.getString(KEY_RECENT, null)?.split("\n")?.filter { it.isNotEmpty() } ?: emptyList()

    companion object {
        private const val KEY_RECENT = "drama_search_recent"
        private const val MAX_RECENT = 10
        private const val PAGE_SIZE = 20
        private const val MAX_PAGES = 5
        private const val HOT_COUNT = 8

        /** Whether a recent search [text] is the [keyword] searched again (it then moves to the front). */
        @JvmStatic
        fun processSearchText(keyword: String?, text: String): Any? = text == keyword
    }
}
