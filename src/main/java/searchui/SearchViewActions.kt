package searchui

import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import com.web.devbroodyy.max.browser.ui.search.SearchActivity
import com.web.devbroodyy.max.browser.ui.search.vm.SearchVM

/**
 * The search page's handlers, by [kind]: clicks 0 the background (leave), 1 clear history,
 * 2 expand or collapse the history; observers 3 the suggestions, 4 the history words, 5 the ad
 * may load, 6 the history expanded or not.
 */
class SearchViewActions(private val activity: SearchActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (activity.isFinishing || activity.isDestroyed) return
        val vm = activity.viewModel() as SearchVM
        val binding = activity.binding()
        when (kind) {
            0 -> activity.closeSearch(false, true)
            1 -> app.clean.DeeplinkCallback(activity, 10).invoke()
            2 -> vm.toggleLayout()
            3 -> {
                val words = (p1 as? List<*>)?.map { it.toString() } ?: emptyList()
                activity.suggestions = words
                val adapter = binding.suggestionList.adapter as? SuggestionAdapter ?: return
                if (adapter.onItemClick == null) {
                    adapter.onItemClick = { word ->
                        activity.lastQuery = word
                        activity.submitResult(word, true)
                    }
                }
                adapter.submitList(words)
                binding.suggestionList.visibility = if (words.isEmpty()) View.GONE else View.VISIBLE
            }
            4 -> {
                val words = (p1 as? List<*>)?.map { it.toString() } ?: emptyList()
                val flow = binding.tagFlowLayout
                flow.removeAllViews()
                val set = AnimationSet(false)
                val expanded = vm.getLayoutData().value ?: false
                val maxWidth = if (expanded) 0 else activity.resources.displayMetrics.widthPixels / 2
                for (word in words) {
                    flow.addView(activity.initView(word, set, maxWidth))
                }
                set.start()
                val empty = words.isEmpty()
                // The clear-history button (taken out of the layout in setupViews) follows the words.
                if (!empty) flow.addView(activity.deleteContainer)
                activity.deleteContainer.visibility = if (empty) View.GONE else View.VISIBLE
                binding.emptyText.visibility = if (empty) View.GONE else View.VISIBLE
            }
            5 -> if (p1 == true) activity.loadAd(false)
            else -> {
                // Re-lays the history words (as stored now, so none after a clear) with the new width limit.
                vm.loadHistory()
                (binding.tagFlowLayout as ViewGroup).requestLayout()
            }
        }
    }
}
