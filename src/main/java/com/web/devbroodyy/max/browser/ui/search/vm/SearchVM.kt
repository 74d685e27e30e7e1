package com.web.devbroodyy.max.browser.ui.search.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.FileDataEntity
import app.util2.MmkvStore
import org.json.JSONArray

/**
 * The search page's data: the words searched before (newest first, at most [MAX_HISTORY], kept
 * in the app's key-value store), the suggestions for the word being typed (the history words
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
        val words = readHistory().toMutableList()
        words.remove(text)
        words.add(0, text)
        while (words.size > MAX_HISTORY) words.removeAt(words.size - 1)
        writeHistory(words)
        historyData.postValue(words)
    }

    /** Forgets every history word. */
    fun clearHistory() {
        writeHistory(emptyList())
        historyData.postValue(emptyList())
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

    private fun readHistory(): List<String> {
        val json = MmkvStore.getString(KEY_HISTORY, null) ?: return emptyList()
        return try {
            val array = JSONArray(json)
            List(array.length()) { array.getString(it) }
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun writeHistory(words: List<String>) {
        MmkvStore.put(JSONArray(words).toString(), KEY_HISTORY)
    }

    companion object {
        const val KEY_HISTORY = "KEY_SEARCH_HISTORY_WORDS"
        const val MAX_HISTORY = 20
    }
}
