package runnable

import android.view.View
import com.web.devbroodyy.max.browser.ui.news.NewsDetailActivity

/**
 * Runs once a view has stopped scrolling. Kind 8: the news detail page's web view, which brings
 * the page's More button back (unless the page is still loading).
 */
class ScrollRunnable(val view: View, val kind: Int) : Runnable {
    override fun run() {
        val activity = view.context as? NewsDetailActivity ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        if (activity.binding.clLoading.visibility == View.VISIBLE) return
        activity.showMoreButton()
    }
}
