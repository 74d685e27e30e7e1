/*
 * Dispatches one parameterless callback to one of many startup, navigation, ad and dialog actions,
 * chosen by an integer code. It casts target and extra to the types that code expects. Each
 * instance is built with its code and two untyped arguments and does its work only when invoked,
 * so a wrong argument type fails with ClassCastException at that moment. Most codes return Unit,
 * but code 1 returns the launched coroutine Job and code 10 returns a new GestureDetector. Any
 * code not listed, negatives included, falls to the news-back branch.
 */
package app.startup2

import android.content.Context
import android.content.Intent
import android.view.GestureDetector
import android.view.View
import androidx.fragment.app.FragmentActivity
import ads.AdManager
import app.aditem.AdItem
import app.ads.AdSlotLoader
import app.adslots.DownloadCallback
import app.ads.DownloadItemClickHandler
import app.adslots.SlotEntry as ListItem
import app.anim.ClickCallback
import androidx.activity.OnBackPressedCallback
import app.clean.LanguageAdapter
import app.clean.PickerState
import app.data.DownloadData
import app.dialog.BindingHolder
import app.dialog.DetectDialog
import app.dialog.LaunchDetectCoroutine
import app.download.FolderLoader
import app.news.NewsBackAction
import kotlin.jvm.internal.Ref
import app.settings.TabManager
import app.shortads.AdCallbackOwner
import app.shortplayer.ClickCallbackDummy
import app.shortvideo.AdHolder
import app.ui.base.BaseActivity
import app.ui.base.ConfirmDialog2
import app.ui.base.SwipeConfig
import app.ui.base.SwipeListener
import app.util2.AdLoader
import app.util2.AdResult
import com.hjq.permissions.XXPermissions
import com.web.devbroodyy.max.browser.ui.download.DownloadListActivity
import com.web.devbroodyy.max.browser.ui.download.DownloadModel
import com.web.devbroodyy.max.browser.ui.focus.FocusActivity
import com.web.devbroodyy.max.browser.ui.garbage.ui.GarbageActivity
import com.web.devbroodyy.max.browser.ui.garbage.vm.GarbageVM
import com.web.devbroodyy.max.browser.ui.news.TodayHistoryDetailActivity
import com.web.devbroodyy.max.browser.ui.start.StartActivity
import com.web.devbroodyy.max.browser.ui.start.StartVM
import com.web.devbroodyy.max.browser.ui.tab.SwitchTabActivity
import com.web.devbroodyy.max.browser.ui.video.ShortPlayerActivity
import com.web.devbroodyy.max.browser.ui.video.ShortUserActivity
import com.web.devbroodyy.max.browser.ui.web.widget.BottomNaviBar
import com.web.devbroodyy.max.browser.ui.web.widget.TopNaviBar
import java.util.Objects
import java.util.UUID
import kotlin.Unit
import kotlinx.coroutines.launch

// Runs one of several deferred actions, selected by [kind], on [target] and [extra].
class ActionRunner(
    val kind: Int,
    val target: Any?,
    val extra: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            13 -> {
                val permission = arrayOf("android.permission.CAMERA")
                val activity = target as FocusActivity
                val isGranted = XXPermissions.isGranted(activity, *permission)
                Objects.toString(extra as AdResult?)
                // Without camera permission the focus screen closes; with it, this branch changes
                // nothing.
                if (!isGranted) {
                    activity.finish()
                }
                return Unit
            }

            14 -> {
                // A null target also passes this check, because only the exact string "0" skips
                // starting the view model.
                if ((target as String?) != "0") {
                    val activity = extra as GarbageActivity
                    (activity.viewModel as GarbageVM).start(ClickCallback(activity, 3))
                }
                return Unit
            }

            8 -> {
                val context = target as Context
                val bar = extra as BottomNaviBar
                try {
                    TabManager.onSwitchTab()
                    context.startActivity(Intent(context, SwitchTabActivity::class.java))
                    // Set only when the switcher activity starts without throwing; an exception
                    // leaves tabsOpened unchanged.
                    bar.tabsOpened = true
                } catch (e: Throwable) {
                    // Failures while opening the tab switcher are ignored.
                }
                // The thumbnail is taken: the next tap may open the switcher again.
                bar.navigating = true
                return Unit
            }

            9 -> {
                val context = target as Context
                val bar = extra as TopNaviBar
                try {
                    TabManager.onSwitchTab()
                    context.startActivity(Intent(context, SwitchTabActivity::class.java))
                    bar.tabsOpened = true
                } catch (e: Throwable) {
                    // Failures while opening the tab switcher are ignored.
                }
                // Unlike code 8, the top bar gets no navigating flag here; only tabsOpened
                // changes, and only on success.
                return Unit
            }

            5 -> {
                val activity = target as BaseActivity<*, *>
                // The ad is shown only for a live activity; code 2 uses the same placement name
                // with a different callback.
                if (!activity.isDestroyedOrFinishing()) {
                    AdManager.showInsertAd(activity, "ADS_Shorts_insert", false, AdCallbackOwner(extra as AdHolder, 4), false, false, false, 236)
                }
                return Unit
            }

            4 -> {
                val backCallback = target as OnBackPressedCallback
                // Disabling first keeps the dispatcher from routing this back press to the same
                // callback again, so the next enabled callback or the default back behaviour
                // handles it.
                backCallback.isEnabled = false
                (extra as ShortUserActivity).onBackPressedDispatcher.onBackPressed()
                return Unit
            }

            3 -> {
                val activity = target as ShortUserActivity
                if (!activity.isDestroyedOrFinishing()) {
                    // The extra callback runs right after the ad call returns, and is skipped
                    // together with the ad if the activity is closing.
                    AdManager.showInsertAd(activity, "ADS_Shorts_me_insert", false, null, false, false, false, 248)
                    (extra as Function0<*>).invoke()
                }
                return Unit
            }

            2 -> {
                val activity = target as ShortPlayerActivity
                if (!activity.isDestroyedOrFinishing()) {
                    AdManager.showInsertAd(activity, "ADS_Shorts_insert", false, ClickCallbackDummy(extra as ShortPlayerActivity, 4), false, false, false, 236)
                }
                return Unit
            }

            6 -> {
                // Starts detection on the ad loader's scope and returns at once, without waiting
                // for the coroutine.
                AdLoader.scope.launch(block = LaunchDetectCoroutine(target as DetectDialog, extra as FragmentActivity, null))
                return Unit
            }

            7 -> {
                // The toggle is only ever unchecked here: a true flag leaves it as it is.
                if (!(target as Ref.BooleanRef).element) {
                    (extra as BindingHolder).binding.toggle.setChecked(false)
                }
                return Unit
            }

            0 -> {
                val startActivity = target as StartActivity
                // A ready view model goes straight to the main screen. Otherwise loading starts
                // only on a first launch with extra true. Because of short-circuiting, extra is
                // cast to Boolean only when isFirstLaunch is true, and in every other case nothing
                // happens.
                if ((startActivity.viewModel as StartVM).isReady()) {
                    startActivity.openMainActivity(false)
                } else if (startActivity.isFirstLaunch && extra as Boolean) {
                    startActivity.startLoadingFlow()
                }
                return Unit
            }

            1 -> {
                val scope = AdLoader.scope
                val ref = target as Ref.ObjectRef<*>
                // The Job is returned instead of Unit, so the caller can cancel or join the folder
                // load.
                return scope.launch(block = FolderLoader(ref, extra as FragmentActivity, null))
            }

            10 -> {
                val swipeListener = SwipeListener()
                val swipeConfig = extra as SwipeConfig
                // Both paddings are copied from the config before the detector is built around the
                // listener with the view's context.
                swipeListener.vpadding = swipeConfig.vpadding
                swipeListener.bottomPadding = swipeConfig.bottomPadding
                return GestureDetector((target as View).getContext(), swipeListener)
            }

            11 -> {
                val slotLoader = target as AdSlotLoader
                UUID.randomUUID().toString()
                val adItem = extra as AdItem
                val clickHandler = DownloadItemClickHandler(adItem, 0)
                // The same id is appended to both the full list and the visible list before
                // loading starts, so each call adds one entry to each list.
                slotLoader.allItems.add(ListItem(adItem.id))
                val visibleAdaptersList = slotLoader.visibleAdaptersList
                visibleAdaptersList.add(ListItem(adItem.id))
                slotLoader.loader.load(adItem, -1.0, DownloadCallback(slotLoader, clickHandler, adItem)).start()
                return Unit
            }

            12 -> {
                // A null download entry means every download is processed; otherwise only that
                // entry is.
                val downloadData = target as DownloadData?
                val activity = extra as DownloadListActivity
                if (downloadData == null) {
                    (activity.viewModel as DownloadModel).processAll()
                } else {
                    (activity.viewModel as DownloadModel).process(downloadData)
                }
                return Unit
            }

            15 -> {
                val pickerState = target as PickerState
                val onPick = pickerState.onPick
                // With no pick handler the selection is dropped, but the dialog is still
                // dismissed. Reading adapterLazy.value creates the adapter if needed.
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws after state
                // is saved.
                if (onPick != null) {
                    val adapterLazy = pickerState.adapterLazy
                    onPick.invoke((adapterLazy.value as LanguageAdapter).getItem((adapterLazy.value as LanguageAdapter).selectedIndex))
                }
                (extra as ConfirmDialog2).dismissAllowingStateLoss()
                return Unit
            }

            else -> {
                // Fallback for every other code. It checks isDestroyed and isFinishing directly,
                // then shows the news-back ad and runs the back action.
                val todayHistoryDetailActivity = target as TodayHistoryDetailActivity
                if (!todayHistoryDetailActivity.isDestroyed() && !todayHistoryDetailActivity.isFinishing()) {
                    AdManager.showInsertAd(todayHistoryDetailActivity, "ADS_News_Back_Insert", false, null, false, false, false, 248)
                    (extra as NewsBackAction).invoke()
                }
                return Unit
            }
        }
    }
}
