package handlers

import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.ui.tab.SwitchTabActivity

/**
 * Scroll listener of the tab list: keeps the distance scrolled in the activity
 * (SwitchTabActivity.scrollDistance), which the closing animation starts from.
 */
class CacheWriteTask(private val activity: SwitchTabActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        activity.scrollDistance += dy
    }
}
