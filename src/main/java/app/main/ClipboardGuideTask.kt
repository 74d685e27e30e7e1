/*
 * Runs one post-start sequence that shows at most one prompt. The order is a
 * notification-permission guide, then a link taken from the clipboard, then an ad, then a fallback
 * popup built with MainActionHandler kind 1. Every step requires checkNotifications, no open
 * dialog and no update showing, and this is evaluated once after a 300 ms delay. showedDialog
 * passes each step's result to the next, so an earlier success suppresses the later steps.
 * checkClipboard reads and writes lastUrl, lastUrlTime, skipNextCheck and dialog on the shared
 * MainDownloadController.
 */
package app.main

import android.os.SystemClock
import app.browser.actions.WebFragment
import app.download.MainDownloadController
import app.download.RetryLoop
import app.download.RetryLoopWithArgs
import app.settings.TabManager
import app.update.EntryCache
import app.util.ColorUtils
import app.util2.AdHelper
import app.util2.AdPolicy
import app.util2.AppUtils
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Calendar
import com.web.devbroodyy.max.browser.R

/**
 * resetFlags controls whether the guide is displayed and its counters persisted, and is passed on
 * to the ad and popup calls. checkNotifications gates every step.
 */
class ClipboardGuideTask(
    private val activity: MainActivity,
    private val resetFlags: Boolean,
    private val checkNotifications: Boolean,
) {
    suspend fun run() {
        delay(300L)

        val canShow = checkNotifications && !AppUtils.isAnyDialogShown() && !EntryCache.isUpdateShowing

        var showedDialog = false

        // Notification permission guide
        if (canShow) {
            val fm = activity.supportFragmentManager
            // The guide is shown at most five times in total, and not again on the same stored day
            // of month. With times = 4, one more showing is allowed, which raises the counter to 5
            // and closes this branch.
            val times = MmkvStore.getInt("pref_show_notification_guide_times", 0)
            if (times < 5) {
                val lastDate = MmkvStore.getInt("pref_last_show_notification_guide_date", 0)
                val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                if (currentDay != lastDate && !AppUtils.checkNotificationPermission(true)) {
                    if (resetFlags) {
                        if (fm != null) {
                            AppUtils.showPermissionNotice(fm)
                        }
                        MmkvStore.put(currentDay, "pref_last_show_notification_guide_date")
                        MmkvStore.put(times + 1, "pref_show_notification_guide_times")
                    }
                    // This is set even when resetFlags is false and nothing was shown, so the
                    // clipboard and popup steps still stand down for this run.
                    showedDialog = true
                }
            }
        }

        // Clipboard link detection
        if (!showedDialog && ColorUtils.isClipboardDetectEnabled() && canShow) {
            // isProcessing acts as a one-shot request. It is cleared before the check, so the
            // clipboard is examined once per request.
            if (MainDownloadController.isProcessing) {
                MainDownloadController.isProcessing = false
                showedDialog = checkClipboard(activity.shareHandler)
            }
        }

        // Fallback chain: AdHelper is tried only when AdPolicy shows nothing, and the popup only
        // when both decline.
        if (canShow && !showedDialog && !AdPolicy.tryShow(resetFlags, activity.supportFragmentManager)) {
            if (!showedDialog && !AdHelper.tryShow(resetFlags, activity, "asfweffee", activity.getString(R.string.clipboard_guide_message), true)) {
                if (!showedDialog) {
                    AppUtils.showVerywellPopup(resetFlags, activity.supportFragmentManager, MainActionHandler(activity, 1))
                }
            }
        }

        if (resetFlags) {
            AdPolicy.hasShown = false
            AdPolicy.showCount = 0
            MainActivity.fromPushIntent = false
        }
    }

    /**
     * Returns true once a URL has been taken from the clipboard, including a suppressed repeat. It
     * returns false for every early exit: a pending skip (consumed here), an open dialog,
     * detection turned off, empty text, text equal to the stored string, or no URL found.
     */
    private fun checkClipboard(handler: MainDownloadController): Boolean {
        if (handler.skipNextCheck) {
            handler.skipNextCheck = false
            return false
        }
        if (AppUtils.isAnyDialogShown() || !ColorUtils.isClipboardDetectEnabled()) {
            return false
        }
        val text = AppUtils.getClipboardText()?.toString()
        if (text.isNullOrEmpty() || ColorUtils.shouldSkipClipboard() || text == MmkvStore.getString("sisMNAUvlw", null)) {
            return false
        }
        val urls = ColorUtils.extractUrls(text)
        if (urls.isEmpty()) {
            return false
        }
        // Only the first extracted URL is used.
        val url = urls.first() as String

        // Ignore the same link seen again within 600 ms
        val now = SystemClock.elapsedRealtime()
        val isRepeat = if (handler.lastUrl.isNotEmpty() && url == handler.lastUrl) {
            val elapsed = now - handler.lastUrlTime
            // The same URL counts as a repeat only 1–599 ms after its last sighting. Seen at 1000
            // and again at 1250, elapsed is 250, so it is suppressed. At 1700 elapsed is 700, so
            // it is opened. An elapsed time of 0 is not a repeat.
            elapsed in 1L until 600L
        } else {
            false
        }
        // The timestamp is refreshed even for repeats, so each copy arriving within 600 ms of the
        // previous one keeps being ignored.
        handler.lastUrlTime = now
        handler.lastUrl = url

        if (!isRepeat) {
            ColorUtils.shouldSkipClipboard()
            // Switches to a web tab, then closes any dialog the controller still holds before a
            // new one opens for this link.
            TabManager.selectOrAddTab(WebFragment::class.java, null)
            val matched = ColorUtils.matchUrl(url)
            val dialog = handler.dialog
            if (dialog != null && !dialog.isDetached) {
                dialog.dismissAllowingStateLoss()
            }
            handler.dialog = null
            if (matched != null) {
                // When dialogs must be delayed, the open is handed to a retry loop launched on the
                // main thread instead of happening immediately.
                if (AppUtils.delayDialogs) {
                    MainScope().launch {
                        RetryLoopWithArgs(handler, url, matched).run()
                    }
                } else {
                    handler.openMatchedLink(url, matched)
                }
            } else {
                if (AppUtils.delayDialogs) {
                    MainScope().launch {
                        RetryLoop(handler, url).run()
                    }
                } else {
                    handler.openLink(url)
                }
            }
        }
        return true
    }
}
