/*
 * Holds the state of an article detail screen. bindItem formats the date into dateData, starts a
 * row list with title and subtitle rows and passes the body to renderText, which runs
 * RenderTextBlock on the IO dispatcher. Body text becomes rows through fillParagraphs, which cuts
 * a laid-out TextView into twelve-line paragraphs, and through splitByKeywords, which inserts
 * header rows at keywords. Rows reach the screen through contentData.
 */
package com.web.devbroodyy.max.browser.ui.news

import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData as MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.data.NewsArticle
import newslist.LoadDetailBlock
import newslist.LoadNextDayBlock
import newslist.LoadPrevDayBlock
import newslist.PredictionDate
import newslist.PredictionHeader
import news.list.PredictionItem
import news.list.PredictionSubclass
import newslist.RenderTextBlock
import news.list.TodayHistoryItem
import dateformat.DateFormats

class TodayHistoryDetailVM() : ViewModel() {

    /**
     * Read and written from Java through getPageIndex and setPageIndex.
     */
    var pageIndex = 0

    /** The article on screen, rendered once its title has been shown. */
    var article: NewsArticle? = null
    var fetchCount = 0

    /**
     * Of these outputs, only dateData and contentData are written by the code here.
     */
    val titleData = MutableLiveData<String>()
    val contentData = MutableLiveData<List<PredictionItem>>()
    val dateData = MutableLiveData<String>()
    val errorData = MutableLiveData<String>()
    val emptyData = MutableLiveData<String>()

    /**
     * Always true, so fillParagraphs splits any text of twelve or more lines.
     */
    private fun canSplit() = true

    /**
     * Launches LoadNextDayBlock in viewModelScope and returns at once.
     */
    fun loadNextDay( adapterIndex: Long) {
        viewModelScope.launch(block = LoadNextDayBlock(adapterIndex, this@TodayHistoryDetailVM))
    }

    /**
     * Suspends while LoadDetailBlock runs on the main dispatcher and returns its Boolean.
     */
    private suspend fun loadDetail(param: Boolean? = null): Boolean {
        return withContext(Dispatchers.Main, LoadDetailBlock(this@TodayHistoryDetailVM, param))
    }

    /**
     * Cuts the text at the first keyword of data, in insertion order, that it contains. The text
     * before the keyword becomes a row, the keyword's value becomes a header row, and the text
     * after it is split again. Used entries are removed from the caller's map, which ends the
     * recursion. Example: {"A" to "H"} on "xAy" gives x, header H, y. Blank text adds nothing.
     */
    fun splitByKeywords(data: LinkedHashMap<String, String>, result: ArrayList<PredictionItem>, item: PredictionSubclass) {
        val content = item.text
        if (TextUtils.isEmpty(content.trim())){
            return
        }
        if (data.isNotEmpty()){
            val success = data.entries.iterator().asSequence().firstOrNull { content.contains(it.key) } != null
            if (success){
                for (entry in data.entries) {
                    val splits = content.split(entry.key)
                    if (splits.size > 1) {
                        val startText = splits[0]
                        if (!TextUtils.isEmpty(startText.trim())) result.add(PredictionSubclass(startText))
                        result.add(PredictionHeader(entry.value))
                        // Removing mid-loop works only because break follows at once, so the
                        // iterator never advances over the changed map.
                        data.remove(entry.key)
                        val endText = splits[1]
                        splitByKeywords(data, result, PredictionSubclass(endText))
                        break
                    }
                }
            }else{
                result.add(item)
            }
        }else{
            result.add(item)
        }
    }

    /**
     * The date is only updated when it parses as MM-dd; a missing title or subtitle becomes an
     * empty row.
     */
    fun bindItem(targetView: TextView, item: NewsArticle?) {
        item ?: return
        val rawDate = item.date
        if (!rawDate.isNullOrEmpty()){
            val parsedDate = DateFormats.getFormat("MM-dd").parse(rawDate)
            if (parsedDate != null){
                dateData.value = DateFormats.getFormat("MM/dd").format(parsedDate)
            }
        }
        val items = listOf(
            PredictionDate(item.title ?: ""),
            PredictionHeader(item.subtitle ?: "")
        )
        val dataList = ArrayList<Any>()
        dataList.addAll(items)
        renderText(targetView, item.content ?: "", dataList)
    }

    /**
     * Removes each argument once from the front and once from the end, in argument order.
     */
    fun stripAffixes(content: String, vararg removeStr: String): String {
        var str = content
        removeStr.forEach {
            if (str.startsWith(it)){
                str = str.substring(it.length, str.length)
            }
            if (str.endsWith(it)){
                str = str.substring(0, str.length - it.length)
            }
        }
        return str
    }

    /**
     * Returns true when the text was split into paragraph rows of LINES_PER_PARAGRAPH lines, with
     * a TodayHistoryItem between neighbours. lineCount is 0 before layout, so an unmeasured view
     * becomes one row and returns false, as does any text under twelve lines. Example: 30
     * non-blank lines give rows of 12, 12 and 6 lines and two separators.
     */
    fun fillParagraphs(textView: TextView, list: ArrayList<PredictionItem>): Boolean {
        val lineCount = textView.lineCount
        if (lineCount < LINES_PER_PARAGRAPH){
            list.add(PredictionSubclass(textView.text.toString()))
            return false
        }
        if (canSplit()){
            val lines = ArrayList<String>()
            val layout = textView.layout
            for (i in 0 until lineCount) {
                val lineStart = layout.getLineStart(i)
                val lineEnd = layout.getLineEnd(i)
                val lineContent = layout.text.subSequence(lineStart, lineEnd).toString()
                // Blank lines are dropped and do not count toward a paragraph.
                if (lineContent.trim().isNotEmpty()) lines.add(stripAffixes(lineContent, "\n", "\n"))
            }
            val paragraphs = lines.chunked(LINES_PER_PARAGRAPH, Companion::joinList)
            paragraphs.forEachIndexed { index, text ->
                list.add(PredictionSubclass(text))
                if (index < paragraphs.size - 1) list.add(TodayHistoryItem())
            }
            return true
        }
        return false
    }

    companion object {
        private const val LINES_PER_PARAGRAPH = 12

        private fun joinList(items: List<String>): String {
            return items.joinToString("")
        }

        @JvmStatic
        fun setPageIndex(vm: TodayHistoryDetailVM, index: Int) {
            vm.pageIndex = index
        }

        @JvmStatic
        fun getPageIndex(vm: TodayHistoryDetailVM): Int = vm.pageIndex

        /** Records that [page] paragraph pages of the article are ready ([fetchCount]). */
        @JvmStatic
        fun ping(vm: TodayHistoryDetailVM, page: Int) {
            vm.fetchCount = page
        }

        @JvmStatic
        fun splitByKeywordsStatic(
            vm: TodayHistoryDetailVM,
            data: LinkedHashMap<String, String>,
            result: ArrayList<PredictionItem>,
            item: PredictionSubclass,
        ) = vm.splitByKeywords(data, result, item)

        /** The ad rows of [list] are asked for again when they next bind. */
        @JvmStatic
        fun handleList(list: List<*>?) {
            list?.forEach { (it as? TodayHistoryItem)?.shown = false }
        }
    }

    fun loadPrevDay( adapterIndex: Long) {
        viewModelScope.launch(block = LoadPrevDayBlock(adapterIndex, this@TodayHistoryDetailVM))
    }

    /**
     * MM-dd becomes MM/dd; a null, empty or unparseable key is returned as given.
     */
    fun formatDate(currentKey: String?): String? {
        if (currentKey.isNullOrEmpty()) return currentKey
        val currentDate = DateFormats.getFormat("MM-dd").parse(currentKey)
        if (currentDate == null) return currentKey
        return DateFormats.getFormat("MM/dd").format(currentDate)
    }

    /**
     * Returns without waiting; when called from bindItem, dataList already holds the title and
     * subtitle rows.
     */
    fun renderText(textView: TextView, text: String, dataList: ArrayList<Any>) {
        viewModelScope.launch(Dispatchers.IO, block = RenderTextBlock(text, textView, this@TodayHistoryDetailVM, dataList))
    }

    var uiState = MutableLiveData(false)

    /** Puts a list of rows on screen (the split article, [contentData]). */
    inner class ContentUpdater {
        // postValue lets background code publish rows; a newer post made before the main thread
        // runs replaces the older one.
        fun update(list: List<PredictionItem>) = contentData.postValue(list)
    }

    /** The rows' updater, under the name the paragraph split calls it by. */
    @JvmName("contentUpdater")
    fun getEmptyData(): ContentUpdater = ContentUpdater()

}
