/*
 * Implements many one-argument callbacks in one class: caseId picks the behaviour, target, arg1
 * and arg2 are cast to what that case needs, and p1 carries the value passed at invocation time.
 * Most cases act on a list row by reading the holder's position and fetching the adapter item,
 * then open, rename, select or toggle it and return Unit. Case 1 instead returns a list of
 * AudioEntry rows read from a SQLite connection, and case 16 returns whatever FocusVM.handleResult
 * returns. Cases share no state with each other; all state lives in the captured adapters, view
 * models and bindings, so the constructor arguments must match the caseId or invocation throws a
 * ClassCastException.
 */
package app.ui.handlers

import app.actions.DeferredAction
import ads.AdManager
import app.analytics3.EventReporter
import app.clean.ClearCacheAdapter
import app.clean.ClearCacheItem
import app.coroutines.CoroutineLauncher
import app.data.AudioEntry
import app.data.MediaFileDao
import app.download.DownloadAdapter
import app.download.DownloadDetailActions
import app.download.DownloadFileActions
import app.download.RenameDetailJob
import app.download.RenameDownloadJob
import sites.SiteItem
import app.drama.AdResultCallback
import app.drama.DramaHistoryItem
import app.drama.DramaHistoryLiveObserver
import app.drama.UnlockState
import app.file.ContentFragment
import app.browser.work.ExternalLinks
import app.file.model.MsBaseInfo
import app.files.FileItemViewHolder
import app.files.FileListAdapter
import app.files.FileListFragment
import app.files.MediaFileAdapter
import app.files.RecentFileAdapter
import app.geo.ErrorCode
import app.handler.TimeoutHandler
import app.location.LocationHelper
import web.recommend.adapter.CategoryAdapter
import web.recommend.adapter.CategoryViewHolder
import app.recommend.WebsiteGroup
import app.recommend.data.WebsiteCategory
import app.settings.TabManager
import androidx.sqlite.SQLiteConnection
import app.task.FunctionObserver
import app.task.TaskAdapter
import app.task.TaskInfo
import app.task.TaskViewHolder
import app.tutorial.TutorialState
import app.ui.base.BaseDialogFragment
import app.ui.base.adapter.ItemListAdapter
import app.ui.popup.ContextMenuItem
import app.ui.popup.ContextPopup
import app.ui.popup.PopupMenuHelper
import app.ui.util.AppUtils
import app.util.StringRef
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import app.dialog.DetectDialog
import app.dialog.ResolutionAdapter
import app.dialog.ResolutionViewHolder
import app.dialog.VideoListViewHolder

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.room.util.getColumnIndexOrThrow

import app.files.FileMenuAction
import com.bytedance.sdk.shortplay.api.PSSDK
import com.web.devbroodyy.max.browser.databinding.ActivityRecommendWebsitesBinding
import com.web.devbroodyy.max.browser.databinding.DialogDetectVideoBinding
import com.web.devbroodyy.max.browser.databinding.ItemClearCacheBinding
import com.web.devbroodyy.max.browser.databinding.ItemDramaHistoryBinding
import com.web.devbroodyy.max.browser.databinding.ItemVideoListBinding
import com.web.devbroodyy.max.browser.databinding.ViewMediaItemBinding
import com.web.devbroodyy.max.browser.databinding.ViewRecentItemBinding
import com.web.devbroodyy.max.browser.ui.download.DownloadListActivity
import com.web.devbroodyy.max.browser.ui.drama.DramaDetailActivity
import com.web.devbroodyy.max.browser.ui.file.FileCategoryActivity
import com.web.devbroodyy.max.browser.ui.focus.FocusVM
import com.web.devbroodyy.max.browser.ui.recommend.RecommendWebsitesActivity
import com.web.devbroodyy.max.browser.ui.tab.SwitchTabActivity
import com.web.devbroodyy.max.browser.ui.tab.SwitchVM
import com.web.devbroodyy.max.browser.ui.task.TaskActivity
import com.web.devbroodyy.max.browser.ui.task.TaskVM
import com.web.devbroodyy.max.browser.R

/** Shared callback; [caseId] selects the action and the captured values are cast per case. */
class ActionFunction(
    val target: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val caseId: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            // Clears the adapter's current holder, then asks the view model to close the tab at
            // the holder's row.
            0 -> {
                (target as SwitchTabAdapter).currentHolder = null
                ((arg1 as SwitchTabActivity).viewModel() as SwitchVM)
                    .closeTab((arg2 as TabViewHolder).layoutPosition)
                Unit
            }

            // Runs the SQL in arg1 on the connection in p1 and maps each row to an AudioEntry. The
            // resulting ArrayList is the callback's return value.
            1 -> {
                val columns = arg2 as Set<*>
                val connection = p1 as SQLiteConnection
                val cursor = connection.prepare(arg1 as String)
                try {
                    // SQLite parameters are 1-based and are bound in the set's iteration order. A
                    // set of "a" and null binds ?1 to 'a' and ?2 to NULL.
                    var index = 1
                    for (selectionArg in columns) {
                        if (selectionArg == null) {
                            cursor.bindNull(index)
                        } else {
                            cursor.bindText(index, selectionArg as String)
                        }
                        index++
                    }
                    // Each lookup throws if the result lacks that column, before any row is read.
                    val idCol = getColumnIndexOrThrow(cursor, "id")
                    val mediaIdCol = getColumnIndexOrThrow(cursor, "mediaId")
                    val displayNameCol = getColumnIndexOrThrow(cursor, "displayName")
                    val dateModifiedCol = getColumnIndexOrThrow(cursor, "dateModifiedInSeconds")
                    val pathCol = getColumnIndexOrThrow(cursor, "data")
                    val sizeCol = getColumnIndexOrThrow(cursor, "size")
                    val extCol = getColumnIndexOrThrow(cursor, "ext")
                    val categoryCol = getColumnIndexOrThrow(cursor, "category")
                    val entries = ArrayList<AudioEntry>()
                    while (cursor.step()) {
                        val entry = AudioEntry()
                        entry.id = cursor.getLong(idCol)
                        // Nullable columns are checked with isNull first. id, date, size and
                        // category are read directly.
                        entry.mediaId = if (cursor.isNull(mediaIdCol)) null else cursor.getLong(mediaIdCol)
                        entry.displayName = if (cursor.isNull(displayNameCol)) null else cursor.getText(displayNameCol)
                        entry.dateModifiedInSeconds = cursor.getLong(dateModifiedCol)
                        entry.data = if (cursor.isNull(pathCol)) null else cursor.getText(pathCol)
                        entry.size = cursor.getLong(sizeCol)
                        entry.ext = if (cursor.isNull(extCol)) null else cursor.getText(extCol)
                        // The stored category text is converted through MediaFileDao.toCategory.
                        entry.category = MediaFileDao.toCategory(cursor.getText(categoryCol))
                        entries.add(entry)
                    }
                    entries
                } finally {
                    // Closing in finally releases the statement even when binding, a column lookup
                    // or row mapping throws.
                    cursor.close()
                }
            }

            2 -> {
                val layoutPosition = (arg1 as TaskViewHolder).layoutPosition
                val info = (target as TaskAdapter).getItem(layoutPosition) as TaskInfo
                // Terminated tasks are ignored. For a live task, the event is reported, the task
                // is stopped in the view model, a hint toast is shown and the system details
                // screen is opened, in that order.
                if (!info.isTerminated) {
                    EventReporter.report("ZB_use_fun_process_stop", null)
                    val intent = Intent().apply {
                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // A package URI built from the task's package name points the settings
                        // screen at that app.
                        data = Uri.fromParts("package", info.packageName, null)
                    }
                    val activity = arg2 as TaskActivity
                    (activity.viewModel() as TaskVM).stopTask(info)
                    Toast.makeText(activity, R.string.task_stop_hint, Toast.LENGTH_LONG).show()
                    activity.startActivity(intent)
                }
                Unit
            }

            3 -> {
                val viewHolder = target as ResolutionViewHolder
                // bindingAdapterPosition is this holder's row in the resolution list, and it is
                // what gets stored as the chosen resolution index.
                val position = viewHolder.bindingAdapterPosition
                val adapter = arg1 as ResolutionAdapter
                val selected = adapter.getItem(position) as? VideoInfo
                // The selection is overwritten even when the row holds no VideoInfo, which clears
                // it to null.
                adapter.selectedItem = selected
                selected?.let { info ->
                    val rows = (((arg2 as DetectDialog).binding as DialogDetectVideoBinding).videoList.adapter as app.dialog.VideoInfoAdapter).currentList
                    // The scan looks for the video row whose index equals the resolution's
                    // parentPosition. Example: parentPosition 2 in a 5-row list sets row 2's
                    // selectedResolution and redraws only row 2. A parentPosition outside the list
                    // matches nothing.
                    for (index in 0 until rows.size) {
                        if (info.parentPosition == index) {
                            (rows[index] as VideoInfo).selectedResolution = position
                            val binding = (arg2 as DetectDialog).binding!! as DialogDetectVideoBinding
                            (binding.videoList.adapter as app.dialog.VideoInfoAdapter)
                                .notifyItemChanged(info.parentPosition)
                            break
                        }
                    }
                }
                // The resolution list is redrawn in full so that both the old and the new
                // selection rebind.
                adapter.notifyDataSetChanged()
                Unit
            }

            4 -> {
                val viewHolder = arg1 as VideoListViewHolder
                val position = viewHolder.bindingAdapterPosition
                val adapter = target as app.dialog.VideoInfoAdapter
                val info = adapter.getItem(position) as? VideoInfo
                info?.let {
                    // Rows without resolutions never toggle, but they are still redrawn below.
                    if ((it.resolutions?.size ?: 0) > 0) {
                        val binding = arg2 as ItemVideoListBinding
                        // The flag and the visibility change together. Collapsed becomes VISIBLE
                        // with expanded true; expanded becomes GONE with expanded false.
                        if (!it.expanded) {
                            binding.resolutionList.visibility = View.VISIBLE
                            it.expanded = true
                        } else {
                            binding.resolutionList.visibility = View.GONE
                            it.expanded = false
                        }
                    }
                    adapter.notifyItemChanged(viewHolder.bindingAdapterPosition)
                }
                Unit
            }

            5 -> {
                // A null p1 routes to the error callback instead of the success callback.
                val location = p1 as Location?
                val helper = target as LocationHelper
                (helper.handler as TimeoutHandler).removeMessages(1)
                // Pending what-1 messages have already been removed from the helper's handler on
                // every call, not only the first. delivered[0] is the shared flag checked next.
                val delivered = helper.delivered as BooleanArray
                // Only the first result is delivered.
                if (!delivered[0]) {
                    delivered[0] = true
                    // Updates stop as soon as the first result arrives, before either callback
                    // runs.
                    helper.stopUpdates()
                    if (location != null) {
                        (arg1 as (Location) -> Unit).invoke(location)
                    } else {
                        (arg2 as (ErrorCode) -> Unit).invoke(ErrorCode.ERROR_WHILE_ACQUIRING_POSITION)
                    }
                }
                Unit
            }

            6 -> {
                val layoutPosition = (arg1 as ItemViewHolder).layoutPosition
                // Opens the tapped item's url in the current tab, then finishes the download list
                // activity.
                val item = (target as DownloadAdapter).getItem(layoutPosition) as SiteItem
                TabManager.openUrl(TabManager.currentTab, item.url)
                (arg2 as DownloadListActivity).finish()
                Unit
            }

            7 -> {
                val name = p1 as String
                // The candidate name is kept in a StringRef that is handed to the rename job.
                val newName = StringRef(0)
                val extension = target as String
                // An empty extension keeps the typed name; otherwise a dot joins the two, so
                // "clip" with "mp4" becomes "clip.mp4".
                if (extension.isEmpty()) {
                    newName.value = name
                } else {
                    newName.value = "$name.$extension"
                }
                // An unchanged name launches and reports nothing. Otherwise the event is tagged
                // "tutorial" or "other", and the rename runs on the app scope.
                if (newName.value != (arg1 as StringRef).value) {
                    EventReporter.reportFrom("ZB_Browser_confirm_popup_rename", if (TutorialState.isActive) "tutorial" else "other")
                    CoroutineLauncher.launchAsync(
                        AppUtils.appScope,
                        null,
                        null,
                        RenameDownloadJob(
                            arg2 as DownloadFileActions,
                            newName,
                            null
                        ),
                        3
                    )
                }
                Unit
            }

            // Same as case 7, except the rename job works on the detail screen's actions.
            8 -> {
                val name = p1 as String
                val newName = StringRef(0)
                val extension = target as String
                if (extension.isEmpty()) {
                    newName.value = name
                } else {
                    newName.value = "$name.$extension"
                }
                if (newName.value != (arg1 as StringRef).value) {
                    EventReporter.reportFrom("ZB_Browser_confirm_popup_rename", if (TutorialState.isActive) "tutorial" else "other")
                    CoroutineLauncher.launchAsync(
                        AppUtils.appScope,
                        null,
                        null,
                        RenameDetailJob(
                            arg2 as DownloadDetailActions,
                            newName,
                            null
                        ),
                        3
                    )
                }
                Unit
            }

            9 -> {
                val dialog = p1 as BaseDialogFragment<*, *>
                val activity = target as DramaDetailActivity
                // Premium users skip the ad entirely; only the pending flag of the unlock state is
                // cleared.
                val premium = activity.isPremium()
                val unlockState = arg1 as UnlockState
                if (premium) {
                    unlockState.pending = false
                } else {
                    val listener = arg2 as PSSDK.ShortPlayBlockResultListener
                    // A false result means no ad was shown. Premium status is checked again before
                    // dismissing the dialog, and the unlock is deferred until the activity
                    // resumes.
                    if (!AdManager.tryShowAd(activity, false, AdResultCallback(activity, dialog, listener, unlockState), 4)) {
                        if (!activity.isPremium()) {
                            dialog.dismissAllowingStateLoss()
                        }
                        activity.runOnResume(DeferredAction(listener, activity, unlockState, 8))
                    }
                }
                Unit
            }

            // When p1 is true, the item's updates are observed with the fragment as lifecycle
            // owner, so observation follows the fragment's lifecycle. When false, the status view
            // is hidden.
            10 -> {
                val value = p1 as Boolean
                val binding = arg2 as ItemDramaHistoryBinding
                if (value) {
                    val item = target as DramaHistoryItem
                    val lifecycleOwner = arg1 as ContentFragment
                    item.updates.observe(lifecycleOwner, FunctionObserver(13, DramaHistoryLiveObserver(binding, 1)))
                } else {
                    binding.statusView.visibility = View.GONE
                }
                Unit
            }

            // Identical to case 10 except for the codes passed to FunctionObserver and
            // DramaHistoryLiveObserver.
            11 -> {
                val value = p1 as Boolean
                val binding = arg2 as ItemDramaHistoryBinding
                if (value) {
                    val item = target as DramaHistoryItem
                    val lifecycleOwner = arg1 as ContentFragment
                    item.updates.observe(lifecycleOwner, FunctionObserver(15, DramaHistoryLiveObserver(binding, 3)))
                } else {
                    binding.statusView.visibility = View.GONE
                }
                Unit
            }

            // Shows the row file's item menu, anchored at the view passed in p1.
            12 -> {
                val view = p1 as View
                val viewHolder = arg2 as ItemViewHolder
                val adapter = arg1 as RecentFileAdapter
                val item = adapter.getItem(viewHolder.layoutPosition) as MsBaseInfo
                FileCategoryActivity.showItemMenu(target as FileCategoryActivity, item, view)
                Unit
            }

            13 -> {
                // The context comes from the binding's root view, and ExternalLinks opens the
                // row's file with it.
                val context = (target as ViewRecentItemBinding).root.context
                val viewHolder = arg2 as ItemViewHolder
                val adapter = arg1 as RecentFileAdapter
                ExternalLinks.openFile(
                    context,
                    adapter.getItem(viewHolder.layoutPosition) as MsBaseInfo,
                    null
                )
                Unit
            }

            14 -> {
                val context = (target as ViewMediaItemBinding).root.context
                val viewHolder = arg2 as ItemViewHolder
                val adapter = arg1 as MediaFileAdapter
                val item = adapter.getItem(viewHolder.layoutPosition) as MsBaseInfo
                // A copy of the current list is passed with the tapped item, so later list
                // submissions do not change what was handed over.
                val items = ArrayList(adapter.currentList)
                // The bundle tags the launch with KEY_TAG set to TAG_CATEGORY.
                val bundle = androidx.core.os.bundleOf("KEY_TAG" to "TAG_CATEGORY")
                ExternalLinks.openMedia(context, item, items, bundle)
                Unit
            }

            15 -> {
                val view = p1 as View
                val viewHolder = arg2 as FileItemViewHolder
                val item = (arg1 as FileListAdapter).getItem(viewHolder.layoutPosition) as MsBaseInfo
                // The activity is held in a StringRef that is also handed to FileMenuAction, so
                // both share one reference.
                val activityRef = StringRef(0)
                val fragment = target as FileListFragment
                val activity = fragment.activity
                activityRef.value = activity
                // A null, finishing or destroyed activity shows no menu.
                if (activity != null && !activity.isFinishing && !(activityRef.value as FragmentActivity).isDestroyed) {
                    val menuItems = ArrayList<ContextMenuItem>()
                    // Two entries, open and delete, are given both to the popup and to the
                    // FileMenuAction that handles them.
                    menuItems.add(ContextMenuItem(R.drawable.file_menu_icon_first, R.string.file_menu_open_item))
                    menuItems.add(ContextMenuItem(R.drawable.file_menu_icon_second, R.string.file_menu_delete))

                    val popup = ContextPopup(
                        activityRef.value as Context,
                        menuItems,
                        FileMenuAction(menuItems, activityRef, item, fragment)
                    )
                    // The popup is stored on the fragment before it is shown.
                    fragment.popupMenu = popup
                    // location[1] is the view's top on screen in pixels. On a 2000 px tall
                    // display, a top of 1200 opens the menu above, while a top of 800 opens it
                    // below through PopupMenuHelper.showBelow.
                    val location = IntArray(2)
                    view.getLocationOnScreen(location)
                    // Items in the lower half of the screen open the menu above the anchor.
                    if (location[1] > AppUtils.displayMetrics().heightPixels / 2) {
                        popup.showAbove(view)
                    } else {
                        PopupMenuHelper.showBelow(
                            popup,
                            view,
                            2,
                            2,
                            -AppUtils.dp(20),
                            32
                        )
                    }
                }
                Unit
            }

            // Delegates directly, and the value of handleResult is this callback's result.
            16 -> FocusVM.handleResult(
                target as FocusVM,
                arg1 as FragmentActivity,
                arg2 as Function1<String, Unit>,
                p1 as List<MsBaseInfo>
            )

            17 -> {
                // The label's selected state is the source of truth: it is flipped, copied to the
                // item, and then the adapter's callback is invoked.
                val binding = target as ItemClearCacheBinding
                val newSelectionState = !binding.label.isSelected
                binding.label.isSelected = newSelectionState
                (arg1 as ClearCacheItem).selected = newSelectionState
                (arg2 as ClearCacheAdapter).onSelectionChanged.invoke()
                Unit
            }

            else -> {
                // The fallback case handles a tap on a category in the first list by scrolling the
                // second list to that category's group.
                val viewHolder = arg1 as CategoryViewHolder
                val layoutPosition = viewHolder.layoutPosition
                val categoryAdapter = target as CategoryAdapter
                val category = categoryAdapter.getItem(layoutPosition) as WebsiteCategory
                val activity = arg2 as RecommendWebsitesActivity
                val adapter = (activity.binding() as ActivityRecommendWebsitesBinding)
                    .secondRecyclerView.adapter as ItemListAdapter<*, *>

                // index counts every item, groups or not, so it is the adapter position of the
                // match. For example, with items group A, site, group B, tapping B scrolls to 2.
                var index = 0
                for (item in adapter.currentList) {
                    if (item is WebsiteGroup) {
                        val categoryId = category.id
                        // A category with a null id never matches. With no match, selection and
                        // scroll positions are left untouched.
                        if (categoryId != null && item.categoryId == categoryId) {
                            categoryAdapter.selectedId = item.categoryId
                            (activity.binding() as ActivityRecommendWebsitesBinding)
                                .secondRecyclerView
                                .smoothScrollToPosition(index)
                            (activity.binding() as ActivityRecommendWebsitesBinding)
                                .firstRecyclerView
                                .smoothScrollToPosition(viewHolder.layoutPosition)
                            // Redraws the category list so the new selectedId shows. The loop
                            // stops at the first matching group.
                            categoryAdapter.notifyDataSetChanged()
                            break
                        }
                    }
                    index++
                }
                Unit
            }
        }
    }
}
