/*
 * Observes updates and acts on them according to kind. For kind 0, with the activity not paused, a
 * NewsLoadEvent whose loadState is 1 while a banner is ready sets isPaused and calls
 * refreshAd(false). Later events then do nothing while isPaused stays true. Any other kind drops
 * the first slot 14 row, whatever the event holds.
 */
package news.list

import androidx.lifecycle.Observer
import app.analytics3.NewsLoadEvent
import app.analytics3.NewsRefreshEvent
import ads.AdManager
import com.web.devbroodyy.max.browser.ui.news.NewsMidActivity

class NewsMidObserver(val activity: NewsMidActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(obj: Any?) = when (kind) {
        0 -> {
            val result = obj as NewsLoadEvent
            if (!activity.isPaused) {
                val loadState = result.loadState
                if (loadState != null && loadState == 1 && AdManager.isBannerReady()) {
                    activity.isPaused = true
                    activity.refreshAd(false)
                } else {
                    Unit
                }
            } else {
                Unit
            }
        }

        else -> {
            val result = obj as NewsRefreshEvent?
            val noId = NewsMidActivity.NO_ID
            val currentList = activity.adapter.getCurrentList()
            val mutableList = currentList.toMutableList()

            // Only the first slot 14 row is removed. With none present, an unchanged copy is still
            // submitted.
            val index =
                mutableList.indexOfFirst { it.slot == 14 }
            if (index != -1) {
                mutableList.removeAt(index)
            }
            activity.adapter.submitList(mutableList)
            Unit
        }
    }
}
