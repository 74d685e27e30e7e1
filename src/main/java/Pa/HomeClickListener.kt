package Pa

import androidx.fragment.app.FragmentManager
import app.browser.actions.WebFragment
import com.web.devbroodyy.max.browser.ui.web.widget.WebHomeView

/**
 * The home view's handlers, by [kind]: 0 the "up" button (back to the top of the feed); 1 the
 * feed's prefetch asks for the next page (loadNews with the last page token; none before a first page).
 */
class HomeClickListener(private val homeView: WebHomeView, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                homeView.binding.rvNews.scrollToPosition(0)
                homeView.refreshAll()
            }
            else -> {
                // the next page continues from the token of the last page that the feed's view model got
                val token = homeView.lastToken
                    ?: runCatching { FragmentManager.findFragment<WebFragment>(homeView).viewModel.token }.getOrNull()
                if (token.isNullOrEmpty()) return
                homeView.currentPage += 1
                homeView.loadNews?.invoke(null, token, false)
            }
        }
    }
}
