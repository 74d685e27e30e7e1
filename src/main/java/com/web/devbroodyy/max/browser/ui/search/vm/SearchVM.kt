package com.web.devbroodyy.max.browser.ui.search.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.room.util.performBlocking
import app.data.DatabaseQuery
import app.data.FileDataEntity
import app.data.IconUpdateAction
import com.web.devbroodyy.max.browser.db.BrowserDB
import startup.AppInitializer

/**
 * The search page's data: the words searched before (the newest 20 search_history rows of the
 * user that the sync uses), the suggestions for the word being typed (the history words
 * that start with it), whether the native ad may load, and whether the history is expanded.
 */
class SearchVM : ViewModel() {
    private val suggestionData = MutableLiveData<List<String>>()
    private val historyData = MutableLiveData<List<String>>()
    private val adData = MutableLiveData<Boolean>()
    private val layoutData = MutableLiveData<Boolean>(false)

    fun getSuggestionData(): LiveData<List<String>> = suggestionData
    fun getHistoryData(): LiveData<List<String>> = historyData
    fun getAdData(): LiveData<Boolean> = adData
    fun getLayoutData(): LiveData<Boolean> = layoutData

    /** The site search's results (the matching websites). */
    private val results = MutableLiveData<ArrayList<*>>()

    fun results(): MutableLiveData<ArrayList<*>> = results

    /** Publishes the stored history words. */
    fun loadHistory() {
        historyData.postValue(readHistory())
    }

    /** Puts the record's word first in the history (once) and publishes it. */
    fun saveHistory(entity: FileDataEntity) = saveHistory(entity.data)

    fun saveHistory(word: String) {
        val text = word.trim()
        if (text.isEmpty()) return
        // The table holds a word once per user: a word searched again is written anew, first.
        val row = FileDataEntity(uin = AppInitializer.getUserId(), data = text)
        performBlocking(BrowserDB.getInstance(), false, true, IconUpdateAction(21, null, row))
        historyData.postValue(readHistory())
    }

    /** Publishes the suggestions for [word]: the word itself, then history words starting with it. */
    fun loadSuggestions(word: String) {
        val text = word.trim()
        if (text.isEmpty()) {
            suggestionData.postValue(emptyList())
            return
        }
        val matches = readHistory().filter { it.startsWith(text, ignoreCase = true) && it != text }
        suggestionData.postValue(listOf(text) + matches)
    }

    /** Lets the page load its native ad. */
    fun requestAd() {
        adData.postValue(true)
    }

    /** Expands or collapses the history words. */
    fun toggleLayout() {
        layoutData.value = !(layoutData.value ?: false)
    }

    @Suppress("UNCHECKED_CAST")
    private fun readHistory(): List<String> =
        (performBlocking(BrowserDB.getInstance(), true, false, DatabaseQuery(AppInitializer.getUserId(), 10)) as List<FileDataEntity>)
            .map { it.data }
}
