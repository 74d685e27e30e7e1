/*
 * Shows a scroll-to-top button once the list has settled past its first few rows and hides it
 * otherwise, checking only when scrolling stops.
 */
package news.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.web.devbroodyy.max.browser.databinding.ActivityTodayHistoryListBinding
import com.web.devbroodyy.max.browser.ui.news.TodayHistoryListActivity

class FabScrollListener(val activity: TodayHistoryListActivity) : RecyclerView.OnScrollListener() {
  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    super.onScrollStateChanged(recyclerView, newState)
    // Does nothing once the activity is finishing or destroyed, so its binding is not touched.
    if (activity.isFinishingOrDestroyed()) {
      return
    }
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      val layoutManager = recyclerView.layoutManager as LinearLayoutManager
      val binding = activity.binding as ActivityTodayHistoryListBinding
      val fab = binding.fabUp
      // Positions are zero-based: a first fully visible item at 3 shows the button, while 2, 1, 0
      // or -1 (no fully visible item) hide it.
      if (layoutManager.findFirstCompletelyVisibleItemPosition() > 2) {
        // Fading in from alpha 0 only when the button was hidden keeps repeated idle events from
        // restarting the animation.
        if (fab.visibility != View.VISIBLE) {
          fab.visibility = View.VISIBLE
          fab.alpha = 0.0f
          fab.animate().setDuration(300L).alpha(1.0f).start()
        }
      } else {
        fab.visibility = View.GONE
      }
    }
  }
}
