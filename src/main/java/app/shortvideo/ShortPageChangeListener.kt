/*
 * Reacts to each page selection in the short player's ViewPager2. It resets the players of the
 * pages on either side, forwards the selection to the activity, and asks the view model for more
 * videos when the selection is within three of the end; with 20 items, positions 17 and up trigger
 * it. It then counts real page changes in the activity's lastPosition and pendingPosition, and
 * from the fourth counted change tries an interstitial. The deferred ActionRunner runs either
 * right away when no ad is shown or after the wait dialog is dismissed.
 */
package app.shortvideo

import ads.AdManager
import androidx.viewpager2.widget.ViewPager2
import app.startup2.ActionRunner
import app.ui.base.BaseBindingDialog
import app.ui.base.WaitShortDialog
import androidx.lifecycle.lifecycleScope
import app.common.getRecyclerView
import kotlinx.coroutines.launch
import com.web.devbroodyy.max.browser.databinding.ActivityShortPlayerBinding
import com.web.devbroodyy.max.browser.databinding.DialogWaitShortBinding
import com.web.devbroodyy.max.browser.ui.base.SimpleViewModel
import com.web.devbroodyy.max.browser.ui.video.ShortPlayerActivity
import com.web.devbroodyy.max.browser.ui.video.ShortVideoVM
import kotlinx.coroutines.launch

class ShortPageChangeListener(
    private val activity: ShortPlayerActivity
) : ViewPager2.OnPageChangeCallback() {
    
    /**
     * Read once at construction, so the activity's binding must already exist when this listener
     * is created.
     */
    private val viewPager: ViewPager2 = (activity.binding as ActivityShortPlayerBinding).viewPager
    
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        
        // Release the players of the neighbouring pages
        val holderApi = viewPager.getRecyclerView()
        // On page 0 the position is -1 and no holder is found; the type check also skips null for
        // pages not laid out.
        val prevHolder = holderApi.findViewHolderForAdapterPosition(position - 1)
        if (prevHolder is BaseVideoViewHolder) {
            prevHolder.resetPlayback()
        }
        
        val nextHolder = holderApi.findViewHolderForAdapterPosition(position + 1)
        if (nextHolder is BaseVideoViewHolder) {
            nextHolder.resetPlayback()
        }
        
        ShortPlayerActivity.dispatchPageSelected(activity, viewPager, position)
        
        // Load more when close to the end of the list
        if ((activity.viewModel as ShortVideoVM).canLoadMore && position >= activity.adapter.itemCount - 3) {
            (activity.viewModel as ShortVideoVM).loadVideos()
        }
        
        // A pending action consumes this one selection without counting it, but still records the
        // position so it is not counted later.
        if (activity.isPendingAction) {
            activity.isPendingAction = false
            activity.lastPosition = position
            return
        }
        
        // Every 4th page change may show an interstitial ad
        if (activity.adapter.itemCount > 0 && activity.lastPosition != position) {
            // Reselecting the same position does not count; moving from 2 to 3 raises
            // pendingPosition by one.
            activity.lastPosition = position
            activity.pendingPosition += 1
            // Counted changes one to three do nothing more; the fourth reaches the ad branch.
            if (activity.pendingPosition >= 4) {
                val fm = activity.supportFragmentManager
                val shown = AdManager.showInsertAd(
                activity, "ADS_Shorts_insert", false, null,
                true, false, false
                )
                
                // The same runner is invoked in both branches, so the deferred action runs whether
                // or not an ad appears.
                val onDeferred = ActionRunner(
                2, activity, activity
                )
                
                if (shown) {
                    val dialog: BaseBindingDialog<DialogWaitShortBinding, SimpleViewModel> = WaitShortDialog()
                    // If showing the dialog throws, the failure is swallowed and the ad flag and
                    // deferred action still proceed.
                    try {
                        dialog.show(fm)
                    } catch (e: Throwable) {
                        // do nothing
                    }
                    // rewardShown records whether the interstitial was shown: true here, false in
                    // the else branch.
                    AdManager.rewardShown = true
                    // Launched on the main dispatcher: the wait dialog is dismissed and the deferred
                    // action runs after this callback returns.
                    activity.lifecycleScope.launch {
                        dialog.dismiss()
                        onDeferred.invoke()
                    }
                } else {
                    AdManager.rewardShown = false
                    onDeferred.invoke()
                }
            }
        }
    }
}
