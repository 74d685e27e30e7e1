package Pa

import android.view.ViewTreeObserver
import com.web.devbroodyy.max.browser.ui.web.widget.WebHomeView

/** On every layout of the home feed: the status bar and the top search bar follow the scroll. */
class ScrollGlobalListener(private val homeView: WebHomeView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (homeView.isAttachedToWindow) homeView.refreshAll()
    }
}
