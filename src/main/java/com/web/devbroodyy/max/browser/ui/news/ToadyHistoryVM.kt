/*
 * Holds the today-in-history screen's state as LiveData and formats its date text. refresh()
 * launches TodayHistoryRefreshTask through AdLoader. fetchData runs TodayHistoryFetchTask on the
 * main dispatcher and returns its Boolean.
 */
package com.web.devbroodyy.max.browser.ui.news

import androidx.lifecycle.MutableLiveData

import androidx.lifecycle.MutableLiveData as F_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as StateData
import dateformat.DateFormats
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import news.list.TodayHistoryFetchTask
import news.list.TodayHistoryRefreshTask
import app.util2.AdLoader

class ToadyHistoryVM() : ViewModel() {
    var selectedIndex: Int = 0
    val historyData: MutableLiveData<Any?> = MutableLiveData()
    /**
     * Starts as false, while titleState and historyData start with no value.
     */
    var emptyState: MutableLiveData<Boolean> = MutableLiveData(false)
    var titleState: MutableLiveData<String> = MutableLiveData()
    val messageData: MutableLiveData<Any?> = MutableLiveData()
    private var selectedDate: String? = null

    fun refresh() {
        AdLoader.launch(block = TodayHistoryRefreshTask(this@ToadyHistoryVM, null))
    }

    private suspend fun fetchData(isRefresh: Boolean? = null): Boolean {
        return withContext(Dispatchers.Main, TodayHistoryFetchTask(this@ToadyHistoryVM, isRefresh, null))
    }

    /**
     * Rewrites "MM-dd" text as "MM/dd", so "03-15" becomes "03/15". Null or empty input comes back
     * unchanged, as does text whose parse yields null.
     */
    fun formatDate(date: String?): String? {
        return date?.takeIf { it.isNotEmpty() }?.let { dateString ->
            val inputFormat = DateFormats.get("MM-dd")
            val date = inputFormat.parse(dateString)
            if (date != null) {
                val outputFormat = DateFormats.get("MM/dd")
                outputFormat.format(date)
            } else {
                dateString
            }
        } ?: date
    }
}
