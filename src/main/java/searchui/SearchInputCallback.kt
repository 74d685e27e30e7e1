package searchui

import android.view.View
import app.dialog.SpeakDialog
import com.web.devbroodyy.max.browser.ui.search.SearchActivity
import com.web.devbroodyy.max.browser.ui.search.vm.SearchVM

/**
 * The search input bar's events (see SearchInputBar): 0 the text changed (suggestions for it, or
 * the history back on an empty input), 1 search the text, 2 back and 3 scan (hidden on this page)
 * leave the page without a search, 4 voice opens the speak dialog (SearchActivity searches its words).
 */
class SearchInputCallback(private val activity: SearchActivity) : (Any?, Any?) -> Unit {
    override fun invoke(event: Any?, text: Any?) {
        val word = text?.toString().orEmpty()
        val vm = activity.viewModel() as SearchVM
        val binding = activity.binding()
        when (event as? Int ?: 0) {
            0 -> {
                activity.lastQuery = word
                if (word.isBlank()) {
                    binding.suggestionList.visibility = View.GONE
                    vm.loadHistory()
                } else {
                    binding.suggestionList.visibility = View.VISIBLE
                    vm.loadSuggestions(word)
                }
            }
            1 -> if (word.isNotBlank()) {
                activity.lastQuery = word.trim()
                activity.submitResult(word.trim(), true)
            }
            4 -> SpeakDialog().show(activity.supportFragmentManager)
            else -> activity.closeSearch(false, true)
        }
    }
}
