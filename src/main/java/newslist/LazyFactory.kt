package newslist

import adapters.AdapterHolder
import com.web.devbroodyy.max.browser.ui.news.TodayHistoryListActivity
import news.list.HistoryAdapter

/**
 * The today-in-history list's lazy parts: kind 1 the list adapter (in an [AdapterHolder]); kind 0,
 * the header, has no row of its own.
 */
class LazyFactory(val activity: TodayHistoryListActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1 -> AdapterHolder(HistoryAdapter(activity))
        else -> Unit
    }
}
