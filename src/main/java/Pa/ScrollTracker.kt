package Pa

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.ui.web.widget.WebHomeView

/**
 * Scrolling the home feed: the status bar and the pinned search bar follow the offset, and the
 * "up" button shows once the feed is scrolled.
 */
class ScrollTracker(private val context: Context, private val homeView: WebHomeView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        homeView.refreshAll()
        homeView.binding.fabUp.visibility =
            if (recyclerView.computeVerticalScrollOffset() > 0) android.view.View.VISIBLE else android.view.View.GONE
    }
}
