package Pa

import com.web.devbroodyy.max.browser.ui.web.widget.WebHomeView

/**
 * The home view's handlers, by [kind]: 0 the "up" button (back to the top of the feed); 1 the
 * feed's prefetch asks for the next page (loadNews with the last page token).
 */
class HomeClickListener(private val homeView: WebHomeView, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                homeView.binding.rvNews.scrollToPosition(0)
                homeView.refreshAll()
            }
            else -> {
                homeView.currentPage += 1
                homeView.loadNews?.invoke(null, homeView.lastToken, false)
            }
        }
    }
}
