/*
 * Routes LiveData changes to one of 14 numbered handlers, or a final default, with kind choosing
 * the handler and target cast to the screen or dialog it updates. Each handler first casts the
 * incoming value to the event type it expects, so a wrong event throws even when its fields go
 * unused. Kinds 0 and 1 finish the ad flow begun by ActionInvoker kind 0: they read isAdShowing
 * and call proceed after the ad closes. Other handlers update a list, a binding field or a flag,
 * reload data, or dismiss a dialog when the event arrives.
 */
package app.startup2

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.bookmark.ui.BookmarkFragment
import com.web.devbroodyy.max.browser.file.PhotoOpenActivity
import com.web.devbroodyy.max.browser.ui.download.DownloadListActivity
import com.web.devbroodyy.max.browser.ui.mine.login.SyncActivity
import com.web.devbroodyy.max.browser.ui.news.NewsDetailActivity
import com.web.devbroodyy.max.browser.ui.recommend.RecommendWebsitesActivity
import com.web.devbroodyy.max.browser.ui.start.RemoveActivity
import com.web.devbroodyy.max.browser.ui.start.StartNextActivity
import com.web.devbroodyy.max.browser.weather.WeatherActivity
import config.AdConfig
import dialogs.DownloadSuccessDialog
import downloads.DownloadChooserDialog
import downloads.DownloadDetectorDialog
import downloads.NativeAdTask
import downloads.OpenLinkDialog
import event.AdClosedEvent
import event.AdLoadedEvent
import events.BookmarkChangedEvent
import events.ContentChangedEvent
import events.DialogDismissEvent
import events.DownloadProgressEvent
import events.DownloadTitleEvent
import events.NewsLoadedEvent
import events.PhotoDeletedEvent
import events.RecommendUpdateEvent
import events.SyncFinishedEvent
import events.WeatherRefreshEvent
import model.DownloadItem
import news.list.NewsCategoryFragment
import relay.ValueRelay
import util.NameFormatter
import kotlinx.coroutines.launch

// One observer class shared by many screens; kind selects which handler runs.
class ObserverDispatcher(val target: Any?, val kind: Int) : Observer<Any?> {
    override fun onChanged(event: Any?) {
        when (kind) {
            0 -> {
                event as AdClosedEvent
                val activity = target as RemoveActivity
                // The flag check makes proceed run once per shown ad; a close event with no ad
                // showing is ignored.
                if (activity.isAdShowing) {
                    activity.isAdShowing = false
                    activity.proceed()
                }
            }
            1 -> {
                event as AdClosedEvent
                val activity = target as StartNextActivity
                if (activity.isAdShowing) {
                    activity.isAdShowing = false
                    activity.proceed()
                }
            }
            2 -> {
                val titleEvent = event as DownloadTitleEvent
                val binding = (target as DownloadSuccessDialog).viewBinding!!
                val title = titleEvent.title
                binding.tvFileName.setText(title)
            }
            3 -> {
                event as PhotoDeletedEvent
                val activity = target as PhotoOpenActivity
                // Removes the page being viewed, e.g. with 3 photos at index 2, the list drops to
                // 2 and the pager moves to 1; at index 0 it stays at 0 and the data is reloaded
                // from the new first item.
                val currentItem = activity.binding.viewPager.currentItem
                val adapter = activity.adapter
                val list = adapter.currentList.toMutableList()
                list.removeAt(currentItem)
                adapter.submitList(list)
                // Removing the last photo leaves nothing to show, so the screen closes.
                if (list.isEmpty()) {
                    activity.finish()
                } else if (currentItem > 0) {
                    activity.binding.viewPager.currentItem = currentItem - 1
                } else {
                    activity.binding.viewPager.currentItem = 0
                    val item = list.firstOrNull()
                    // The list is non-empty here, so item is the new first photo and the
                    // empty-string fallback is not reached.
                    activity.data.path = item?.absolutePath ?: ""
                    activity.data.name = NameFormatter.format(item?.name)
                }
            }
            4 -> {
                event as WeatherRefreshEvent
                (target as WeatherActivity).viewModel.loadWeather(1)
            }
            5 -> {
                event as BookmarkChangedEvent
                val fragment = target as BookmarkFragment
                fragment.viewModel.loadBookmarks(fragment.folderId)
            }
            6 -> {
                val progressEvent = event as DownloadProgressEvent
                val downloadActivity = target as DownloadListActivity
                val adapter = downloadActivity.binding.rvDownload.adapter as DownloadListActivity.DownloadAdapter
                // index counts every entry, DownloadItems or not, so it matches the adapter
                // position passed to notifyItemChanged.
                var index = 0
                for (item in adapter.currentList) {
                    if (item is DownloadItem) {
                        if (item.taskId == progressEvent.taskId) {
                            item.progress = progressEvent.progress
                            adapter.notifyItemChanged(index)
                            // Only the first item with a matching task id is updated; with no
                            // match nothing changes.
                            return
                        }
                    }
                    index++
                }
            }
            7 -> {
                val adEvent = event as AdLoadedEvent
                // Ignores loads for other placements and does nothing while ads are disabled.
                if (adEvent.placement == "Ad_Download_Native" && AdConfig.isAdEnabled()) {
                    val dialog = target as OpenLinkDialog
                    // Launched in the dialog's lifecycleScope, so the task is cancelled when the
                    // dialog is destroyed.
                    dialog.lifecycleScope.launch(block = NativeAdTask(dialog, null))
                }
            }
            8 -> {
                event as DialogDismissEvent
                val dialog = target as DownloadChooserDialog
                val activity = dialog.activity
                // Dismisses only while the host activity is alive and no item is pending, so a
                // dialog holding a chosen item stays open.
                if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                    if (dialog.pendingItem == null) {
                        dialog.dismissDialog()
                    }
                }
            }
            9 -> {
                event as DialogDismissEvent
                val dialog = target as DownloadDetectorDialog
                val activity = dialog.activity
                // Same rule as kind 8, applied to the detector dialog.
                if (activity != null && !activity.isDestroyed && !activity.isFinishing) {
                    if (dialog.pendingItem == null) {
                        dialog.dismissDialog()
                    }
                }
            }
            10 -> {
                event as SyncFinishedEvent
                (target as SyncActivity).finish()
            }
            11 -> {
                event as NewsLoadedEvent
                (target as NewsDetailActivity).isWaiting = false
            }
            12 -> {
                event as ContentChangedEvent
                (target as NewsCategoryFragment).needsRefresh = true
            }
            // Passes the raw event to the relay without casting it.
            13 -> (target as ValueRelay).onValue(event)

            else -> {
                val updateEvent = event as RecommendUpdateEvent
                // Refreshes only when a site was added or removed, and only while the loading view
                // is VISIBLE (0).
                if (updateEvent.added || updateEvent.removed) {
                    val activity = target as RecommendWebsitesActivity
                    if (activity.binding.loadingView.visibility == 0) {
                        activity.refreshList()
                    }
                }
            }
        }
    }
}
