package news.list

import androidx.viewpager2.widget.ViewPager2
import com.web.devbroodyy.max.browser.databinding.ActivityNewsListBinding
import com.web.devbroodyy.max.browser.ui.news.NewsListActivity

/**
 * Keeps the tab strip in step with the pages: the selected tab is highlighted and scrolled into
 * view, and the page's category becomes Formats.selectedItemId.
 */
class NewsPageChangeCallback(
    val activity: NewsListActivity,
    val binding: ActivityNewsListBinding
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.selectedPosition = position
        val tabs = activity.newsAdapter
        val old = tabs.selectedPosition
        tabs.selectedPosition = position
        if (old >= 0) tabs.notifyItemChanged(old)
        tabs.notifyItemChanged(position)
        binding.rvNews.smoothScrollToPosition(position)
        Formats.selectedItemId = activity.headerAdapter?.getItemId(position) ?: 0L
    }
}
