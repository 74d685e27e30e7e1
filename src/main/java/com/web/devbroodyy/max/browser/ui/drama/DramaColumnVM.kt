/*
 * Splits a drama's episodes into pages of 30 for an episode picker and tracks which page is
 * highlighted. loadEpisodes looks up the episode total on the IO dispatcher and posts the page
 * list. onRangeClicked and onPositionChanged move the highlight by rebuilding the list with
 * exactly one page selected. selectedIndex mirrors the highlighted page so that selecting it again
 * is skipped.
 */
package com.web.devbroodyy.max.browser.ui.drama

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.drama.PageRange
import com.bytedance.sdk.shortplay.api.PSSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.min

class DramaColumnVM : ViewModel() {

    val pageSelection = MutableLiveData<Int>()
    val selectedStart = MutableLiveData<Int>()
    val headerTitle = MutableLiveData<String>()
    val pageRanges = MutableLiveData<List<PageRange>>()
    val emptyState = MutableLiveData<Boolean>()
    val favoriteState = MutableLiveData<Boolean>()

    private var selectedIndex = -1

    fun loadEpisodes(playId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            loadEpisodesFor(playId)
        }
    }

    // Builds the pages of drama playId's episodes, marking the page of the selected episode
    private fun loadEpisodesFor(playId: Long) {
        val total = PSSDK.findById(playId)?.total ?: 0
        // pageSelection holds a 0-based position, and the +1 turns it into the 1-based episode
        // numbers the pages use; with no selection yet, episode 1's page is marked.
        val current = (pageSelection.value ?: 0) + 1
        // postValue is used because this runs off the main thread. selectRange reads
        // pageRanges.value, which holds the new list only after the post has been delivered.
        pageRanges.postValue(buildRanges(total, current))
        emptyState.postValue(total <= 0)
    }

    fun setPageSelection(position: Int) {
        pageSelection.value = position
    }

    fun onRangeClicked(index: Int) {
        val ranges = pageRanges.value ?: return
        val range = ranges.getOrNull(index) ?: return
        selectRange(index)
        // Emits the page's first episode number, for example 31 for the second page.
        selectedStart.value = range.start
    }

    fun onPositionChanged(position: Int) {
        // Position 45 gives index 1, the 31-60 page. An index past the last page is ignored by
        // selectRange.
        val targetIndex = position / 30
        selectRange(targetIndex)
    }

    // Splits the episodes into pages of 30 and marks the page holding the current episode
    private fun buildRanges(total: Int, currentEpisode: Int): List<PageRange> {
        // With total 75 this gives 1-30, 31-60 and 61-75. A currentEpisode outside 1..total marks
        // no page and sets selectedIndex to -1.
        selectedIndex = -1
        if (total <= 0) return emptyList()
        val list = mutableListOf<PageRange>()
        var start = 1
        while (start <= total) {
            val end = min(start + 29, total)
            val selected = currentEpisode in start..end
            if (selected) selectedIndex = list.size
            list.add(PageRange(start, end, selected))
            start = end + 1
        }
        return list
    }

    private fun selectRange(index: Int) {
        if (index == selectedIndex) return
        val list = pageRanges.value ?: return
        if (index !in list.indices) return
        selectedIndex = index
        // copy keeps each page's start and end and only moves the selected flag, so observers get
        // a new list instance.
        val updated = list.mapIndexed { i, range ->
            range.copy(selected = i == index)
        }
        pageRanges.value = updated
    }
}
