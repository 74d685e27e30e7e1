package app.anim

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.web.devbroodyy.max.browser.ui.news.NewsMidActivity
import news.list.NewsCategoryFragment

/**
 * Pull-to-refresh of the news screens: kind 7 reloads a news category page from its first page,
 * kind 8 loads more related news on the news mid page. [layout] stops spinning when the rows come.
 */
class SwipeRefreshListener(
    val layout: SwipeRefreshLayout,
    val target: Any,
    val kind: Int
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            7 -> (target as NewsCategoryFragment).loadOffline()
            8 -> (target as NewsMidActivity).loadNews(false)
            else -> layout.isRefreshing = false
        }
    }
}
