/*
 * Builds on demand either the list header binding or the news feed adapter for a
 * NewsCategoryFragment, chosen by selector. Building the adapter attaches the header view, wires
 * an ad-loading chain to the recycler view's scroll events, and sets the tap handler that records
 * the article and opens its page.
 */
package news.list

import android.content.Intent
import android.view.LayoutInflater
import app.data.NewsArticle
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.ui.news.NewsDetailActivity
import com.web.devbroodyy.max.browser.ui.news.NewsMidActivity
import app.data.AdRevenueTracker as AdLoadTask
import com.web.devbroodyy.max.browser.databinding.FragmentNewsItemBinding
import com.web.devbroodyy.max.browser.databinding.ItemNewsListHeaderBinding
import news.adapter.ScrollTracker as AdLoadHandler
import news.adapter.ScrollTrackerListener as AdScrollListener
import news.adapter.NewsFeedAdapter

class NewsListInitializer(
  val fragment: NewsCategoryFragment,
  val selector: Int
) : Function0<Any?> {
  override fun invoke(): Any? {
    when (selector) {
      0 -> return ItemNewsListHeaderBinding.inflate(LayoutInflater.from(fragment.context))
      else -> {
        val adapter = NewsFeedAdapter(false)
        adapter.footerContainer = (fragment.headerBinding.value as ItemNewsListHeaderBinding).root

        // The fragment's binding must already exist, otherwise checkNotNull throws.
        val newsList = (checkNotNull(fragment.binding) as FragmentNewsItemBinding).recyclerView

        val store = AdValueStore(fragment, 3)
        val task = AdLoadTask(store, adapter, newsList, 24)
        val handler = AdLoadHandler(task)
        // Scroll events reach the task through the handler and listener; the task holds the store,
        // adapter and list.
        newsList.addOnScrollListener(AdScrollListener(handler))

        // A tapped article opens like one of the home feed (WebHomeView.openNewsItem); its row is
        // redrawn as read when the page shows again (lastPosition, NewsCategoryFragment.onResume).
        adapter.onItemClick = { _, position ->
            val article = adapter.currentList.getOrNull(position) as? NewsArticle
            if (article != null) {
                // A position beyond the list or a row that is not an article does nothing.
                adapter.lastPosition = position
                Formats.record(article.id)
                article.markRead(true)
                // A stored flag, false by default, picks NewsMidActivity instead of
                // NewsDetailActivity; the article's id and url travel as extras.
                val target = if (MmkvStore.getBoolean("uCbiwjsLVo", false)) NewsMidActivity::class.java else NewsDetailActivity::class.java
                fragment.startActivity(Intent(fragment.requireContext(), target)
                    .putExtra("CHnPgtxJPy", article.id).putExtra("xkTNyEMonr", article.url()))
            }
        }

        return adapter
      }
    }
  }
}
