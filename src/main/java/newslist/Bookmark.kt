package newslist

import app.data.NewsArticle
import android.widget.Toast
import com.web.devbroodyy.max.browser.ui.news.TodayHistoryListActivity
import news.list.EntryItem
import news.list.HistoryAdapter
import news.list.NativeAdItem
import news.list.NewsListItem

/**
 * Observers of the today-in-history list: kind 2 the articles (shown with a native-ad row after
 * every [AD_EVERY] entries), 3 the day title (the screen's title), 4 a message to show.
 */
class Bookmark(val activity: TodayHistoryListActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                val articles = (value as? List<*>)?.filterIsInstance<NewsArticle>() ?: emptyList()
                val rows = ArrayList<NewsListItem>()
                articles.forEachIndexed { index, article ->
                    rows.add(EntryItem(article))
                    if ((index + 1) % AD_EVERY == 0) rows.add(NativeAdItem())
                }
                (activity.binding.recyclerView.adapter as? HistoryAdapter)?.submitList(rows)
            }
            3 -> activity.title = value as? String ?: ""
            else -> {
                val message = value as? String
                if (!message.isNullOrEmpty()) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        const val AD_EVERY = 5
    }
}
