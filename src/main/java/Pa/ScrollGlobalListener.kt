package Pa

import android.view.ViewTreeObserver
import com.web.devbroodyy.max.browser.ui.web.widget.WebHomeView

/**
 * After the home feed's first layout: the status bar and the top search bar take the scroll state.
 * It runs once, as refreshAll() redraws the grid, which lays the feed out again.
 */
class ScrollGlobalListener(private val homeView: WebHomeView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (!homeView.isAttachedToWindow) return
        homeView.binding.swipeRefresh.viewTreeObserver.removeOnGlobalLayoutListener(this)
        homeView.refreshAll()
    }
}
