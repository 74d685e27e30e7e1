package searchui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.web.devbroodyy.max.browser.ui.search.SearchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Opening the search page on an empty input: the history is published, and once the page has
 * come in the input takes the focus with the keyboard up.
 */
class HistoryLoadJob(private val activity: SearchActivity, private val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (activity.viewModel() as com.web.devbroodyy.max.browser.ui.search.vm.SearchVM).loadHistory()
        delay(300L)
        withContext(Dispatchers.Main) {
            if (activity.isFinishing || activity.isDestroyed) return@withContext
            val input = activity.binding().searchInputBar.binding.input
            input.requestFocus()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

/**
 * Opening the search page with a word (the page's address): the suggestions for it are
 * published and shown.
 */
class SuggestionLoadJob(private val activity: SearchActivity, private val unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val word = activity.intent.getStringExtra("KEY_URL").orEmpty()
        activity.lastQuery = word
        (activity.viewModel() as com.web.devbroodyy.max.browser.ui.search.vm.SearchVM).loadSuggestions(word)
        withContext(Dispatchers.Main) {
            if (!activity.isFinishing) activity.binding().suggestionList.visibility = View.VISIBLE
        }
    }
}
