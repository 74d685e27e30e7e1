package news.list

import androidx.lifecycle.lifecycleScope
import app.news.model.NewsPage
import app.news.model.NewsState
import com.web.devbroodyy.max.browser.databinding.FragmentNewsItemBinding
import kotlinx.coroutines.launch

/**
 * Shows each page of a category's feed: the first page after a (re)load replaces the list (with
 * the ad row at the header slot), later pages are appended. Then the page leaves the loading
 * state, stops the pull-to-refresh spinner, allows the next load-more, and refreshes the rows'
 * day flags and the first ad row.
 */
class DateRefreshHandler(val fragment: NewsCategoryFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val page = value as NewsPage?
        val records = page?.records.orEmpty()
        val list: List<Any> = if (fragment.isFallbackLoad) {
            // A cached page (no token) is shown first and replaced by the server's first page.
            if (page?.token != null) fragment.isFallbackLoad = false
            fragment.withAdPlaceholder(records, false)
        } else {
            fragment.adapter.currentList + records
        }
        fragment.adapter.submitList(list)
        fragment.showState(if (list.isEmpty()) NewsState.EMPTY else NewsState.CONTENT)
        (fragment.binding as? FragmentNewsItemBinding)?.refreshLayout?.isRefreshing = false
        fragment.isSearching = false
        fragment.lifecycleScope.launch {
            fragment.refreshDates()
            fragment.delayedListRefresh()
        }
    }
}
