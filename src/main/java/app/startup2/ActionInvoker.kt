/*
 * Runs one of 29 numbered actions, or a final default, on target; kind picks the action, and
 * target is cast to the type that action needs, so a mismatched pair throws ClassCastException.
 * Most branches act for their side effects and return Unit, while others build and return an
 * object: a controller, a player, an adapter, an update Task, a coroutine scope or a statement.
 * Kind 0 works with ObserverDispatcher kind 0, which reads the same isAdShowing flag when the ad
 * is closed.
 */
package app.startup2

import app.blocker.AdSettings
import app.util2.MmkvStore
import adshow.AdLauncher
import adviews.AdRegistry
import adviews.AdSlot
import app.ads.InterstitialLoader
import app.ads.ItemSource
import adviews.NativeAdLoader
import adviews.SplashAdLoader
import app.ads.TradPlusBannerAd
import app.ads.TradPlusRewardAd
import android.app.Activity
import android.app.job.JobScheduler
import android.os.Build
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookmark.ui.BookmarkAdapter
import app.bookmark.ui.BookmarkFragment
import app.bookmark.ui.BookmarkMenuListener
import callbacks.CallbackDispatcher
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.BookmarkCreateActivity
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.CreateBookmarkFolderActivity
import com.web.devbroodyy.max.browser.ui.dialog.SpeakVM
import com.web.devbroodyy.max.browser.ui.download.DownloadListActivity
import com.web.devbroodyy.max.browser.ui.drama.DramaSearchActivity
import com.web.devbroodyy.max.browser.ui.start.RemoveActivity
import com.web.devbroodyy.max.browser.ui.tab.SwitchTabActivity
import com.web.devbroodyy.max.browser.ui.video.ShortPlayerActivity
import com.web.devbroodyy.max.browser.ui.web.widget.WebHomeView
import errors.UpdateException
import jobs.JobSchedulerHelper
import jobs.NamespaceScheduler
import listhelper.AdapterHelper
import logging.PlayLogger
import model.MediaItem
import model.RemoveAdCallback
import player.PlaylistDialog
import player.rvPlaylist
import player.VideoPlayer
import app.shortvideo.MediaVideoViewHolder
import app.shortvideo.PlayerEventListener
import shortvideo.ShortVideoController
import shortvideo.ShortVideoPage
import shortvideo.ShortVideoPageCallback
import speech.SpeechState
import sqlite.SharedStatement
import state.AdShowState
import app.settings.TabManager
import app.dialog.ToolDialog
import update.InAppUpdater
import update.UpdateServiceClient
import update.UpdateTask
import workruntime.SchedulerRunner
import workruntime.WorkChain
import workruntime.WorkRuntime
import workutil.ChainEnqueuer
import java.util.concurrent.Callable

// One callback class shared by many screens; kind selects which action runs.
class ActionInvoker(val target: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val activity = target as RemoveActivity
                // A closing activity gets no ad and no proceed call.
                if (!activity.isClosing()) {
                    val adState = AdShowState(0)
                    // When the ad is shown, isAdShowing stays true until ObserverDispatcher kind 0
                    // sees the AdClosedEvent, clears it and calls proceed, so proceed runs after
                    // the ad rather than now.
                    if (AdLauncher.show(activity, "Remove_Insert", false, RemoveAdCallback(activity, adState), false, false, false,
                            236)) {
                        activity.isAdShowing = true
                    } else {
                        // No ad was shown, so the state is marked handled and the flow moves on at
                        // once instead of waiting for a close event.
                        adState.handled = true
                        activity.isAdShowing = false
                        activity.proceed()
                    }
                }
                Unit
            }
            1 -> {
                val activity = target as SwitchTabActivity
                // Closes every tab in the view model's list, then flags the change and refreshes
                // so the screen and its caller see the emptied list.
                TabManager.closeTabs(activity.viewModel.tabList())
                activity.tabsChanged = true
                activity.viewModel.refresh()
                Unit
            }
            2 -> {
                // Returns a Play Core Task for completing an update: it fails at once when no
                // service connector exists, and otherwise resolves through work posted to the
                // connector.
                val updater = target as InAppUpdater
                val packageName = updater.context.packageName
                val service = updater.service
                val connector = service.connector
                if (connector == null) {
                    val args = arrayOf<Any>(-9)
                    val logger = UpdateServiceClient.logger
                    // Logs onError(-9) only when the PlayCore tag is loggable at error level (6);
                    // the failed Task is returned either way.
                    if (Log.isLoggable("PlayCore", 6)) {
                        PlayLogger.log(logger.tag, "onError(%d)", *args)
                    }
                    Tasks.forException<Void>(UpdateException(-9))
                } else {
                    val args = arrayOf<Any>(packageName)
                    UpdateServiceClient.logger.info("completeUpdate(%s)", *args)
                    // The same completion source is handed to both tasks, and the caller gets
                    // source.task, so the result comes from whichever posted work sets that
                    // source.
                    val source = TaskCompletionSource<Void>()
                    val completeTask = UpdateTask(service, source, source, packageName, 1)
                    // The completion task is wrapped inside the connect task, and only the connect
                    // task is posted to the connector's handler.
                    val connectTask = UpdateTask(connector, source, source, completeTask, 2)
                    connector.getHandler().post(connectTask)
                    source.task
                }
            }
            3 -> ShortVideoController(target as ShortPlayerActivity)
            4 -> {
                // A new player is built on every call, initialised in the holder's container and
                // given a listener that knows both holder and player.
                val player = VideoPlayer()
                val holder = target as MediaVideoViewHolder
                val context = holder.playerContainer.context
                player.init(context, holder.playerContainer)
                player.listener = PlayerEventListener(holder, player)
                player
            }
            5 -> ShortVideoPageCallback(target as ShortVideoPage)
            6 -> {
                // Finds the first MediaItem whose URL equals the dialog's current URL, e.g. a
                // match at index 3 scrolls to 3; with no match, position stays -1 and is passed to
                // scrollToPosition as is.
                var position = -1
                val dialog = target as PlaylistDialog
                val currentList = dialog.playlistAdapter.currentList
                var index = 0
                for (item in currentList) {
                    if (if (item is MediaItem) item.mediaUrl() == dialog.currentUrl else false) {
                        position = index
                        break
                    }
                    index++
                }
                dialog.viewBinding!!.rvPlaylist.scrollToPosition(position)
                Unit
            }
            7 -> {
                // The confirm of turning ad blocking on (the tools menu has checked the switch).
                val dialog = target as ToolDialog
                val binding = dialog.viewBinding!!
                binding.switchMode.isChecked = true
                AdSettings.enabled = true
                // Besides the in-memory AdSettings flag, the enabled state is also written to
                // MmkvStore.
                MmkvStore.put(true, "JSKCblHvdN")
                Unit
            }
            8 -> {
                (target as WebView?)?.reload()
                Unit
            }
            9 -> {
                ChainEnqueuer.enqueue(target as WorkChain)
                Unit
            }
            10 -> {
                val runtime = target as WorkRuntime
                // The job cancellation steps run before the database reset, and rescheduling comes
                // last.
                val sdkInt = Build.VERSION.SDK_INT
                val context = runtime.context
                if (sdkInt >= 34) {
                    // From API 34 the NamespaceScheduler's jobs are cancelled as well as the plain
                    // JobScheduler's.
                    NamespaceScheduler.get(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val jobs = JobSchedulerHelper.getPendingJobs(context, jobScheduler)
                // A null or empty pending-job list skips the loop; otherwise each job is cancelled
                // by its id.
                if (jobs != null && !jobs.isEmpty()) {
                    for (info in jobs) {
                        JobSchedulerHelper.cancelJob(jobScheduler, info.id)
                    }
                }
                val database = runtime.database
                val workSpecs = database.B()
                val roomDatabase = workSpecs.database
                // Room throws here if the thread is inside a suspending transaction, because this
                // blocking transaction must not nest in one.
                roomDatabase.assertNotSuspendingTransaction()
                val resetStatement = workSpecs.resetScheduledStatement
                // The statement is taken from the shared pool, and the outer finally returns it
                // even if the update throws.
                val statement = resetStatement.acquire()
                try {
                    roomDatabase.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        roomDatabase.setTransactionSuccessful()
                    } finally {
                        // endTransaction commits only when setTransactionSuccessful was reached;
                        // if executeUpdateDelete throws, the reset rolls back.
                        roomDatabase.endTransaction()
                    }
                } finally {
                    resetStatement.release(statement)
                }
                // Rescheduling runs only after the reset has been committed.
                SchedulerRunner.schedule(runtime.configuration, database, runtime.schedulers)
                Unit
            }
            11 -> {
                val view = target as WebHomeView
                // Does nothing when no shortcut callback is set; otherwise passes null, the
                // current item and false.
                view.onShortcutClick?.invoke(null, view.currentItem, false)
                Unit
            }
            12 -> {
                val activity: Activity = target as BookmarkCreateActivity
                // -1 is Activity.RESULT_OK, so the caller is told the bookmark was created before
                // the screen closes.
                activity.setResult(-1)
                activity.finish()
                Unit
            }
            13 -> {
                val fragment = target as BookmarkFragment
                // Returns a new adapter that starts empty, with item clicks and item menus already
                // wired to the fragment.
                val adapter = BookmarkAdapter(ArrayList())
                adapter.onItemClick = CallbackDispatcher(23, fragment, adapter)
                AdapterHelper.setOnItemMenuListener(adapter, BookmarkMenuListener(fragment, 0))
                adapter
            }
            14 -> {
                val activity: Activity = target as CreateBookmarkFolderActivity
                // Reports RESULT_OK and closes, as kind 12 does for bookmarks.
                activity.setResult(-1)
                activity.finish()
                Unit
            }
            15 -> {
                (target as TradPlusBannerAd).release()
                Unit
            }
            16 -> {
                val slot = target as AdSlot
                // Returns whatever the registry holds for this slot's unit id.
                AdRegistry.instance.find(slot.config.unitId)
            }
            17 -> {
                (target as NativeAdLoader).release()
                Unit
            }
            18 -> {
                (target as SplashAdLoader).release()
                Unit
            }
            19 -> {
                (target as InterstitialLoader).release()
                Unit
            }
            20 -> {
                (target as ItemSource).release()
                Unit
            }
            21 -> {
                (target as TradPlusRewardAd).release()
                Unit
            }
            22 -> {
                (target as TradPlusRewardAd).release()
                Unit
            }
            // Returns the view model's viewModelScope, which is cancelled when the view model is
            // cleared.
            23 -> (target as ViewModel).viewModelScope
            24 -> {
                // The global speaking flag is cleared before the new state is pushed, so anything
                // reacting to that state already sees speech as stopped.
                SpeechState.isSpeaking = false
                (target as SpeakVM).speakState().update(7)
                Unit
            }
            25 -> {
                val activity: Activity = target as DownloadListActivity
                // The ad is requested only while the activity is alive; whether it showed is
                // ignored, and no callback is passed.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    AdLauncher.show(activity, "ADS_Download_How_Back", false, null, false, false, false, 252)
                }
                Unit
            }
            26 -> {
                (target as DramaSearchActivity).viewModel.loadHotSearch()
                Unit
            }
            27 -> {
                (target as Runnable).run()
                Unit
            }
            28 -> (target as Callable<*>).call()

            else -> (target as SharedStatement).createStatement()
        }
    }
}
