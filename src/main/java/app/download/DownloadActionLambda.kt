/*
 * A zero-argument callback that runs one of ten branches chosen by selector, reading up to three
 * captured values that each branch casts to its own types. The branches show a link dialog, start
 * a download, show an interstitial ad before a named dialog, launch a pending-request task, grant
 * VIP, start the storage-permission flow, write WorkManager progress, refresh bookmarks, resume a
 * drama after unlock, or open and configure a database connection. Most branches return Unit. The
 * progress branch returns null and the last branch returns the opened connection.
 */
package app.download

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.work.Data
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.utils.WorkProgressUpdater
import ads.AdManager
import app.blocker.AdSettings
import app.bookmark.ui.BookmarkFragment
import app.bookmark.ui.BookmarkItem
import app.browser.actions.WebFragment
import app.callbacks.AdClosedAction
import app.data.DriverHolder
import app.database.ConnectionManager
import app.database.delegate.OpenDelegate
import app.database.driver.SqlDriver
import app.database.util.SqlUtils
import app.dialog.OpenLinkDialog
import app.drama.UnlockState
import app.pending.PendingRequest
import app.pending.task.PendingRequestTask
import app.settings.TabManager
import app.ui.base.BaseActivity
import app.ui.base.BaseFragment
import app.util2.ActivityRestartTask
import app.util2.AppUtils
import app.util2.MmkvStore
import app.util2.ResumeEventObserver
import app.util2.StoragePermissionAction
import app.util2.ToastHelper
import app.vip.VipDialog
import com.bytedance.sdk.shortplay.api.PSSDK
import com.bytedance.sdk.shortplay.api.ShortPlayFragment
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.download.DownloadService
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.vm.BookmarkVM
import com.web.devbroodyy.max.browser.ui.drama.DramaDetailActivity
import java.util.ArrayList
import java.util.Objects
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class DownloadActionLambda : () -> Any? {

    /**
     * Values 0 to 8 have their own branches. Any other value runs the database-opening branch.
     */
    @JvmField
    val selector: Int

    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    @JvmField
    val thirdArg: Any?

    constructor(
        selector: Int,
        secondArg: Any?,
        thirdArg: Any?,
        firstArg: String
    ) {
        this.selector = selector
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        // In this constructor the String passed last becomes firstArg.
        this.firstArg = firstArg
    }

    constructor(
        activity: FragmentActivity,
        url: String,
        name: String
    ) {
        // This constructor always selects the download branch, placing url, name and activity
        // where branch 1 casts them.
        this.selector = 1
        this.thirdArg = activity
        this.firstArg = url
        this.secondArg = name
    }

    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        selector: Int
    ) {
        // Here the positional order matches the fields and the selector comes last, which is how
        // callers tell it apart from the first constructor.
        this.selector = selector
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (selector) {

            0 -> {
                val path = firstArg as String
                val name = secondArg as String

                // The dialog opens only when the screen is not fullscreen, no dialog is already
                // shown and the pending flag is clear. Otherwise the branch does nothing.
                if (!BaseActivity.fullscreenFlag &&
                    !AppUtils.isAnyDialogShown() &&
                    !AppUtils.pendingPermissionFlag) {
                    val activity = thirdArg as BaseActivity<*, *>
                    // The flag is raised before show, so an overlapping call is rejected. It is
                    // cleared here only when show throws, so after a successful show it stays set
                    // when this branch returns.
                    AppUtils.pendingPermissionFlag = true
                    try {
                        OpenLinkDialog().apply {
                            this.path = path
                            this.name = name
                        }.show(activity.supportFragmentManager)
                    } catch (e: Throwable) {
                        AppUtils.pendingPermissionFlag = false
                    }
                }
            }

            1 -> {
                DownloadService.startDownload(
                    thirdArg as FragmentActivity,
                    firstArg as String,
                    secondArg as String,
                    autoStart = true
                )
            }

            2 -> {
                val activityRef = secondArg as Ref.ObjectRef<FragmentActivity>

                // A finishing or destroyed activity skips the whole branch, so neither the ad nor
                // the dialog appears.
                if (!activityRef.element.isFinishing && !activityRef.element.isDestroyed) {
                    val tag = firstArg as String
                    val fragmentOrInsert = thirdArg as WebFragment
                    // The tag and fragment go to AdClosedAction. They are used directly below only
                    // when showInsertAd reports that no ad was shown.
                    val shown = AdManager.showInsertAd(
                        activityRef.element,
                        "ADS_Download_Insert",
                        false,
                        AdClosedAction(tag, fragmentOrInsert),
                        false,
                        false,
                        false
                    )
                    // Without an interstitial the action runs right away
                    if (!shown) {
                        fragmentOrInsert.waitingForAd = false
                        fragmentOrInsert.showNamedDialog(tag)
                    }
                }
            }

            // Because the task runs in the activity's lifecycleScope, it is cancelled when the
            // activity is destroyed.
            3 -> {
                (firstArg as FragmentActivity).lifecycleScope.launch(
                    block = PendingRequestTask(
                        secondArg as PendingRequest,
                        thirdArg as () -> Unit
                    )
                )
            }

            4 -> {
                // The captured BooleanRef is set so that the code holding the same ref can see
                // this branch ran.
                val flag = firstArg as Ref.BooleanRef
                flag.element = true
                AdSettings.enabled = true
                // The enabled state is kept both in AdSettings and in the persistent store under
                // this key.
                MmkvStore.put(true, "JSKCblHvdN")
                val activity2: Context? = (secondArg as BaseFragment).context
                if (activity2 != null) {
                    // The toast is skipped when the fragment has no context.
                    ToastHelper.showToast(activity2, R.string.subs_vip_add_success)
                }
                // Reloads the current browser tab's page, if a tab and a WebView exist.
                TabManager.browserTab?.webView?.reload()
                val dialog = thirdArg as VipDialog
                // An optional dismiss callback runs before the dialog is dismissed.
                val callback = dialog.dismissCallback
                callback?.invoke()
                dialog.dismiss()
            }

            5 -> {
                // The observer and the restart task share these two refs, so each sees the other's
                // updates.
                val amWaitingForResume = Ref.BooleanRef()
                val pendingGoToSettings = Ref.BooleanRef()
                val activity = firstArg as FragmentActivity

                activity.lifecycle.addObserver(
                    ResumeEventObserver(
                        activity,
                        amWaitingForResume,
                        pendingGoToSettings,
                        secondArg as (Boolean) -> Unit
                    )
                )
                activity.lifecycleScope.launch(
                    block = { ActivityRestartTask(amWaitingForResume, activity, pendingGoToSettings).restart() }
                )
                (thirdArg as StoragePermissionAction).invoke()
                // The explanation mask goes over the system's all-files access page once it is open.
                activity.window.decorView.postDelayed({
                    activity.startActivity(android.content.Intent(activity, com.web.devbroodyy.max.browser.file.PermissionMaskActivity::class.java))
                }, 500L)
            }

            6 -> {
                // Within one transaction, the progress row is inserted only while the work spec is
                // RUNNING. Any other state writes nothing but still commits.
                val r = firstArg as WorkProgressUpdater
                val id = secondArg as UUID
                val idString = id.toString()
                Logger.get()
                id.toString()
                val data = thirdArg as Data
                Objects.toString(data)

                val database: WorkDatabase = r.mWorkDatabase
                database.beginTransaction()
                try {
                    // An unknown id throws here, and the finally block then ends the transaction
                    // without it being marked successful, so nothing is committed.
                    val workSpec = database.workSpecDao().getWorkSpec(idString)
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    if (workSpec.state == WorkInfo.State.RUNNING) {
                        val progress = WorkProgress(idString, data)
                        database.workProgressDao().insert(progress)
                    } else {
                        Logger.get()
                    }
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    Logger.get()
                    // Errors are rethrown after the transaction has been left uncommitted, so the
                    // caller sees the failure.
                    throw e
                } finally {
                    database.endTransaction()
                }
                return null
            }

            7 -> {
                val holder = firstArg as BookmarkFragment
                // The adapter gets the kept list first. The removed items are then deleted through
                // the view model by their bookmark field.
                holder.adapter.submitList(secondArg as ArrayList<BookmarkItem>)
                val vm = holder.viewModel as BookmarkVM
                val removed = thirdArg as ArrayList<BookmarkItem>
                vm.delete(removed.map { it.bookmark })
                val items: Collection<*>? = holder.adapter.items
                // A null or empty item list leaves edit mode and shows the empty view.
                if (items.isNullOrEmpty()) {
                    holder.setEditMode(false)
                    holder.showEmptyView()
                }
            }

            8 -> {
                (firstArg as PSSDK.ShortPlayBlockResultListener?)?.onShortPlayUnlocked()
                // The listener, if there is one, is told of the unlock first. Then playback
                // restarts, the paused state resets to 0 and the unlock state is cleared.
                val detailActivity = secondArg as DramaDetailActivity
                val fragment: ShortPlayFragment? = detailActivity.playerFragment
                fragment?.startPlay()
                detailActivity.pausedState = 0
                (thirdArg as UnlockState).isLocked = false
            }

            else -> {
                // isInitializing is true only while configureDatabase runs, so opening a
                // connection from inside that call throws.
                val item = secondArg as ConnectionManager
                if (item.isInitializing) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val database = ((thirdArg as DriverHolder).driver as SqlDriver).open(firstArg as String)
                // The first open runs full configuration, and the finally block resets the flag
                // even if it throws. Later opens only set the synchronous mode, apply connection
                // settings and call the open delegate.
                if (!item.isConfigured) {
                    try {
                        item.isInitializing = true
                        ConnectionManager.configureDatabase(item, database)
                    } finally {
                        item.isInitializing = false
                    }
                } else {
                    // WAL journaling uses synchronous = NORMAL. Every other journal mode uses
                    // FULL.
                    if ((item.configuration as DatabaseConfiguration).journalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                        SqlUtils.execSql(
                            database,
                            "PRAGMA synchronous = NORMAL"
                        )
                    } else {
                        SqlUtils.execSql(
                            database,
                            "PRAGMA synchronous = FULL"
                        )
                    }
                    ConnectionManager.applyConnectionSettings(database)
                    (item.openDelegate as OpenDelegate).onOpen(database)
                }
                // Only this branch returns the connection. The fall-through below returns Unit.
                return database
            }
        }
        return Unit
    }
}
