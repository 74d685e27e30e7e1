/*
 * Maps a single integer code onto one of many small callbacks, so one function object can serve as
 * a click listener, a query runner, a view-holder lookup or a result handler. The constructor
 * fixes a receiver object and a code, and each call casts that receiver, and usually the argument,
 * to the types its branch expects. A mismatched receiver or argument fails with ClassCastException
 * instead of being skipped. Most branches return Unit; the database read, the view-holder lookup,
 * the pair handler and the icon loader return their results to the caller.
 */
package app.startup2

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.getColumnIndexOrThrow
import app.ads.EndFlowSource
import app.ads.ItemRecord
import app.ads.ItemRegistry
import app.ads.ItemSource
import app.ads.ResultChecker
import app.analytics3.EventReporter
import app.anim.CleanDialogAction
import app.anim.CleanDialogConfig
import app.browser.AppState
import app.browser.actions.WebFragment
import app.browser.actions.etSearch
import app.browser.search.SearchBarCallback
import app.browser.work.ExternalLinks
import app.browser.work.MultiTypeViewHolder
import app.choice.LocationListener
import app.choice.LocationPermissionDialog
import app.data.AudioEntry
import app.data.FileDatabase
import app.data.VideoEntry
import app.dialog.BindingHolder
import app.dialog.CancelableDialog
import app.dialog.ConfirmPromptDialog
import app.dialog.DismissCallback
import app.dialog.ReportAdsSiteDialog
import app.download.DownloadListDialog
import app.locale.LanguageUtil
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import app.popups.DownloadChooserDialog
import app.popups.DownloadDetectorDialog
import app.popups.OpenLinkDialog
import app.popups.ResolutionSingleAdapter
import app.popups.SimpleDialog
import app.popups.TutorialDialog
import app.settings.TabManager
import app.shortvideo.ShortUserHeadHolder
import app.shortvideo.ShortVideoPage
import app.shortvideo.YtVideoViewHolder
import androidx.sqlite.SQLiteConnection
import app.ui.base.ConfirmDialog
import app.ui.base.WaitDramaDialog
import app.util2.AppUtils
import app.util2.FileNameUtil
import app.util2.ForegroundServiceHelper
import app.util2.ToastHelper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.databinding.DialogDownloadTipBinding
import com.web.devbroodyy.max.browser.databinding.DialogWaitDramaBinding
import com.web.devbroodyy.max.browser.databinding.ItemShortUserHeadBinding
import com.web.devbroodyy.max.browser.databinding.ItemShortVideoYtBinding
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import com.web.devbroodyy.max.browser.ui.start.StartActivity
import com.web.devbroodyy.max.browser.ui.start.StartVM
import com.web.devbroodyy.max.browser.ui.start.WebActivity
import com.web.devbroodyy.max.browser.ui.task.TaskEndActivity
import com.web.devbroodyy.max.browser.ui.video.ShortVideoVM
import com.web.devbroodyy.max.browser.ui.web.widget.PageSearchBar
import com.web.devbroodyy.max.browser.zenad.InsertAdActivity
import com.web.devbroodyy.max.browser.zenad.StartOpenAdActivity
import java.io.File
import java.util.Objects
import com.web.devbroodyy.max.browser.R

/**
 * Both fields are read-only and fixed at construction, so one instance always runs the same branch
 * on the same receiver, however many times it is called.
 */
class ActionDispatcher(
    val target: Any?,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * The argument's type depends on the branch: most click branches expect a non-null View, while
     * others take a Boolean, a SQLite connection, a Pair, an ApplicationInfo, a location response
     * or an item record.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // A nullable cast, so a null flag still reaches the runner below unchanged.
                val z = p1 as Boolean?
                val activity = target as StartActivity
                // The view model decides the path: when it reports ready, the action with code 5
                // is queued; otherwise the runner gets code 0 plus the flag. Either path runs only
                // once the activity is resumed.
                if ((activity.viewModel as StartVM).isReady()) {
                    activity.runWhenResumed(StartActivityAction(activity, 5))
                } else {
                    activity.runWhenResumed(ActionRunner(0, activity, z))
                }
                return Unit
            }
            1 -> {
                p1 as View
                (target as WebActivity).onBackPressed()
                return Unit
            }
            2 -> {
                // Every row of FileData is read into a fresh AudioEntry list on each call; nothing
                // is cached between calls.
                val database = p1 as SQLiteConnection
                target as FileDatabase
                val statement = database.prepare("SELECT * FROM FileData")
                val out: ArrayList<AudioEntry>
                try {
                    // All column indexes are resolved before stepping, so a missing column fails
                    // before any row is read, and the finally block below still closes the
                    // statement.
                    val iId = getColumnIndexOrThrow(statement, "id")
                    val iMediaId = getColumnIndexOrThrow(statement, "mediaId")
                    val iDisplayName = getColumnIndexOrThrow(statement, "displayName")
                    val iDateModified = getColumnIndexOrThrow(statement, "dateModifiedInSeconds")
                    val iData = getColumnIndexOrThrow(statement, "data")
                    val iSize = getColumnIndexOrThrow(statement, "size")
                    val iExt = getColumnIndexOrThrow(statement, "ext")
                    val iCat = getColumnIndexOrThrow(statement, "category")
                    out = ArrayList()
                    // step() returns false once rows run out, so an empty table yields an empty
                    // list, not null.
                    while (statement.step()) {
                        val entry = AudioEntry()
                        entry.id = statement.getLong(iId)
                        // Columns that may hold SQL NULL are checked with isNull and become Kotlin
                        // null; id, date, size and category are read without that check.
                        entry.mediaId = if (statement.isNull(iMediaId)) null else statement.getLong(iMediaId)
                        entry.displayName = if (statement.isNull(iDisplayName)) null else statement.getText(iDisplayName)
                        entry.dateModifiedInSeconds = statement.getLong(iDateModified)
                        entry.data = if (statement.isNull(iData)) null else statement.getText(iData)
                        entry.size = statement.getLong(iSize)
                        entry.ext = if (statement.isNull(iExt)) null else statement.getText(iExt)
                        // Category is stored as text and turned into its typed form by
                        // FileDatabase.toCategory on every row.
                        entry.category = FileDatabase.toCategory(statement.getText(iCat))
                        out.add(entry)
                    }
                } finally {
                    // Closing in finally releases the prepared statement even when a lookup or
                    // read throws, in which case the exception reaches the caller and no list is
                    // returned.
                    statement.close()
                }
                return out
            }
            3 -> {
                p1 as View
                EventReporter.logParam("ZB_result_rec_click", "clean")
                val screenSourceKey = EndFlowSource.PROCESS_END
                val pluginActivity = target as TaskEndActivity
                // The same screen-source key goes into both the config and the action, so both
                // sides of the clean flow report the same origin.
                AppUtils.startCleanFlow(
                    pluginActivity,
                    CleanDialogConfig(pluginActivity, screenSourceKey, true),
                    CleanDialogAction(true, pluginActivity, screenSourceKey, true)
                )
                return Unit
            }
            4 -> {
                p1 as View
                val dialog = (target as CancelableDialog).dialog
                // The safe call makes this a no-op when the fragment currently has no dialog.
                dialog?.cancel()
                return Unit
            }
            5 -> {
                p1 as View
                val listDialog = target as DownloadListDialog
                val activity: FragmentActivity? = listDialog.activity
                // The service helper needs a host activity, so it starts only while the dialog is
                // attached; dismissal happens in both cases.
                if (activity != null) {
                    ForegroundServiceHelper.start(activity, false)
                }
                listDialog.dismissAllowingStateLoss()
                return Unit
            }
            6 -> {
                val child = p1 as View
                // Returns the holder that owns the given child view; the child must belong to this
                // RecyclerView.
                return (target as RecyclerView).getChildViewHolder(child)
            }
            7 -> {
                val visible = p1 as Boolean?
                val mask = ((target as YtVideoViewHolder).binding as ItemShortVideoYtBinding).mask
                // A null flag hides the mask.
                mask.visibility = if (visible == true) View.VISIBLE else View.GONE
                return Unit
            }
            8 -> {
                p1 as View
                // The selected entry is handed to the page through a shared static field, so it
                // must be set before the page opens.
                app.device.DeviceStats.a = target as VideoEntry
                TabManager.openPage(ShortVideoPage::class.java, null)
                return Unit
            }
            9 -> {
                p1 as View
                val holder = target as ShortUserHeadHolder
                // expanded describes the state before this click. Worked case: expanded true caps
                // the text at 5 lines and shows the expand icon; expanded false lifts the cap to
                // Int.MAX_VALUE and shows the collapse icon. The flag is flipped only after the
                // views are updated.
                if (holder.expanded) {
                    val binding = holder.binding as ItemShortUserHeadBinding
                    binding.tvDesc.setMaxLines(5)
                    binding.ivExpand.setImageResource(R.drawable.desc_expand_icon)
                } else {
                    val binding = holder.binding as ItemShortUserHeadBinding
                    binding.tvDesc.setMaxLines(Int.MAX_VALUE)
                    binding.ivExpand.setImageResource(R.drawable.desc_collapse_icon)
                }
                holder.expanded = !holder.expanded
                return Unit
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val c = p1 as Pair<String, String>
                // The pair is passed to the view model's handler unchanged, and whatever that
                // handler returns is the result of this call.
                return ShortVideoVM.handlePair(target as ShortVideoVM, c)
            }
            11 -> {
                p1 as String
                Objects.toString(target as Uri?)
                return Unit
            }
            12 -> {
                p1 as View
                val holder = target as BindingHolder
                val inst = ReportAdsSiteDialog()
                // Code 1 is passed along with the holder to the callback the report dialog runs
                // when it is dismissed.
                inst.callback = DismissCallback(holder, 1)
                val context = holder.context
                // The dialog can be shown only through a fragment manager, so nothing appears when
                // the holder's context is not a FragmentActivity.
                if (context is FragmentActivity) {
                    inst.showDialog(context.supportFragmentManager)
                }
                return Unit
            }
            13 -> {
                p1 as View
                val dialog = target as ReportAdsSiteDialog
                // The callback runs before dismissal, while the dialog is still attached.
                dialog.callback?.invoke()
                dialog.dismissAllowingStateLoss()
                return Unit
            }
            14 -> {
                p1 as View
                val bar = target as PageSearchBar
                val listener = bar.listener
                // Without a listener the search is not closed, but the field below is still
                // cleared.
                if (listener != null) {
                    ((listener as SearchBarCallback).owner as WebFragment).closeSearch()
                }
                bar.binding.etSearch.setText("")
                return Unit
            }
            15 -> {
                val manager = target as PackageManager
                val info = p1 as ApplicationInfo
                return try {
                    // loadIcon can throw for a package whose resources cannot be loaded; any
                    // Throwable becomes a null result, so callers must accept a missing icon.
                    info.loadIcon(manager)
                } catch (e: Throwable) {
                    null
                }
            }
            16 -> {
                p1 as View
                val dialog = target as ConfirmDialog
                if (dialog.callback != null) {
                    Unit
                }
                dialog.dismissAllowingStateLoss()
                return Unit
            }
            17 -> {
                p1 as View
                val dialog = target as WaitDramaDialog
                // The retry state is reset before loading starts: status moves to 1, the retry
                // button hides and progress returns to 0, so the new attempt starts from an empty
                // bar.
                dialog.status = 1
                val tvRetry = (dialog.binding!! as DialogWaitDramaBinding).tvRetry
                tvRetry.visibility = View.GONE
                (dialog.binding!! as DialogWaitDramaBinding).progressBar.setProgress(0)
                // Both branches start loading; the only difference is that an auto-retry dialog
                // also marks itself as retrying first.
                if (dialog.autoRetry) {
                    dialog.retrying = true
                    dialog.startLoading()
                } else {
                    dialog.startLoading()
                }
                return Unit
            }
            18 -> {
                p1 as View
                val dialog = target as LocationPermissionDialog
                dialog.callback?.invoke()
                dialog.dismissAllowingStateLoss()
                return Unit
            }
            19 -> {
                p1 as LocationSettingsResponse?
                val tracker = target as LocationListener
                // The builder's argument is the update interval in milliseconds, so 3600000 asks
                // for one update per hour.
                val request = LocationRequest.Builder(3600000L).build()
                val mainLooper = Looper.getMainLooper()
                // Passing the main looper delivers location callbacks on the UI thread.
                tracker.client.requestLocationUpdates(request, tracker.locationCallback, mainLooper)
                return Unit
            }
            20 -> {
                p1 as View
                (target as InsertAdActivity).finish()
                return Unit
            }
            21 -> {
                p1 as View
                (target as StartOpenAdActivity).finish()
                return Unit
            }
            22 -> {
                val record = p1 as ItemRecord?
                if (record != null && ResultChecker.isValid(record)) {
                    ItemRegistry.put(record.name, (target as ItemSource).value)
                }
                return Unit
            }
            23 -> {
                p1 as View
                val dialog = target as ConfirmPromptDialog
                // The dialog is dismissed before the confirm callback runs, the reverse of the
                // report and permission dialogs above.
                dialog.dismissAllowingStateLoss()
                dialog.callback?.onConfirm()
                return Unit
            }
            24 -> {
                p1 as View
                (target as SimpleDialog).dismissAllowingStateLoss()
                return Unit
            }
            25 -> {
                p1 as View
                val dialog = target as OpenLinkDialog
                val activity = dialog.activity
                // The link opens only when the dialog is attached and has a URL; the dialog is
                // dismissed either way.
                if (activity != null) {
                    val url = dialog.url
                    if (url != null) {
                        ExternalLinks.open(activity, url)
                    }
                }
                dialog.dismissAllowingStateLoss()
                return Unit
            }
            26 -> {
                p1 as View
                val dialog = target as DownloadChooserDialog
                dialog.dismissAllowingStateLoss()
                EventReporter.logEvent("ZB_Browser_download_detector_click", null)
                val videos = dialog.videos
                // Three paths choose the file: no detected videos falls back to the default URL
                // with no video; a single video uses its own URL, or the default when that is
                // null; several videos use the entry selected in the resolution list.
                if (videos.size > 0) {
                    if (videos.size == 1) {
                        val path = (videos[0] as VideoInfo).url ?: dialog.defaultUrl
                        if (path != null) {
                            val ext = FileNameUtil.getExtension(File(path))
                            // The file name is the trimmed text field plus the source's extension.
                            // Worked case: if the field holds " clip " and the extension comes
                            // back as "mp4", the name is "clip.mp4"; with an empty extension it
                            // stays "clip".
                            val name = if (ext.length == 0) {
                                (dialog.binding!! as DialogDownloadTipBinding).etName.text.toString().trim()
                            } else {
                                (dialog.binding!! as DialogDownloadTipBinding).etName.text.toString().trim() + "." + ext
                            }
                            dialog.onDownload?.invoke(name, videos[0])
                        }
                    } else {
                        val adapter = (dialog.binding!! as DialogDownloadTipBinding).recyclerView.adapter as ResolutionSingleAdapter
                        val selected = adapter.selected
                        // Nothing downloads until a resolution is selected or while that entry has
                        // no URL.
                        if (selected != null) {
                            val url = selected.url
                            if (url != null) {
                                val ext = FileNameUtil.getExtension(File(url))
                                val name = if (ext.length == 0) {
                                    (dialog.binding!! as DialogDownloadTipBinding).etName.text.toString().trim()
                                } else {
                                    (dialog.binding!! as DialogDownloadTipBinding).etName.text.toString().trim() + "." + ext
                                }
                                val onDownload = dialog.onDownload
                                if (onDownload != null) {
                                    val currentAdapter = (dialog.binding!! as DialogDownloadTipBinding).recyclerView.adapter as ResolutionSingleAdapter
                                    onDownload.invoke(name, currentAdapter.selected)
                                }
                            }
                        }
                    }
                } else {
                    val downloadPath = dialog.defaultUrl
                    if (downloadPath != null) {
                        val ext = FileNameUtil.getExtension(File(downloadPath))
                        val name = if (ext.length == 0) {
                            (dialog.binding!! as DialogDownloadTipBinding).etName.text.toString().trim()
                        } else {
                            (dialog.binding!! as DialogDownloadTipBinding).etName.text.toString().trim() + "." + ext
                        }
                        dialog.onDownload?.invoke(name, null)
                    }
                }
                return Unit
            }
            27 -> {
                p1 as View
                EventReporter.logEvent("ZB_tutorial_pop_click", null)
                EventReporter.logParam("ZB_tutorial_demo_enter", "pop")
                // The flag is set before the guide loads in the current tab, and the guide page's
                // URL carries the current language as its query value.
                AppState.tutorialRequested = true
                val url = "https://appassets.androidplatform.net/assets/guide/index.html?lang="
                    .plus(LanguageUtil.currentLanguage())
                TabManager.loadUrl(TabManager.currentTab, url)
                (target as TutorialDialog).dismissAllowingStateLoss()
                val currentActivity = BaseApplication.currentActivity
                if (currentActivity != null) {
                    // MainActivity is started only when another activity is in front. CLEAR_TOP
                    // with SINGLE_TOP brings an existing MainActivity forward, finishing the
                    // activities above it, rather than stacking a new one.
                    val isMain = currentActivity is MainActivity
                    val intent = Intent(currentActivity, MainActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    }
                    if (!isMain) {
                        currentActivity.startActivity(intent)
                    }
                }
                return Unit
            }
            28 -> {
                p1 as View
                val dialog = target as DownloadDetectorDialog
                dialog.dismissAllowingStateLoss()
                EventReporter.logEvent("ZB_Browser_download_detector_click", null)
                // Same naming rule as the chooser's fallback path; the callback gets no video
                // object, only the name.
                val downloadPath = dialog.defaultUrl
                if (downloadPath != null) {
                    val ext = FileNameUtil.getExtension(File(downloadPath))
                    val name = if (ext.length == 0) {
                        (dialog.binding!! as DialogDownloadTipBinding).etName.text.toString().trim()
                    } else {
                        (dialog.binding!! as DialogDownloadTipBinding).etName.text.toString().trim() + "." + ext
                    }
                    dialog.onDownload?.invoke(name, null)
                }
                return Unit
            }
            else -> {
                p1 as View
                // Any code outside 0 to 28, negative ones included, lands here, and the toast is
                // skipped only for the item at adapter position 1.
                if ((target as MultiTypeViewHolder).bindingAdapterPosition != 1) {
                    ToastHelper.show(R.string.feedback_submitted)
                }
                return Unit
            }
        }
    }
}
