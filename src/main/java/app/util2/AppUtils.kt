/*
 * Gathers app-wide helpers in one companion object: notification, storage and overlay permission
 * flows, a one-time setup of launcher shortcuts, keyboard and clipboard helpers, animation
 * cleanup, and text formatting for sizes, durations and dates. The companion's mutable fields are
 * shared state for the whole process. The day stamps pushDay and pushFailedDay cache stored
 * values, with -1 meaning not yet loaded, and the dialog flags feed isAnyDialogShown.
 * lastKeyboardHeight carries a baseline from one computeKeyboardHeight call to the next.
 * Permission flows store callbacks in these fields or register lifecycle observers and then hand
 * control to system screens, so results come back later through those observers rather than as
 * return values.
 */
package app.util2

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.ui.start.StartActivity
import app.analytics3.EventReporter
import app.notification.NotificationHelper
import app.download.DownloadActionLambda
import app.browser.work.ManageStorageRequest
import app.clean.PermissionNoticeDialog
import app.clean.VerywellDialog
import app.lifecycle.observers.LifecycleBinder
import app.lottie.LottieBinder
import app.keyboard.KeyboardListener
import app.dialog.DialogHolder
import app.ads.PendingAd
import app.report.ErrorLogger
import app.display.DateUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 工具类
 */
class AppUtils {
    companion object {

        var pendingPermissionFlag = false
        /**
         * Baseline that computeKeyboardHeight subtracts; it is rewritten each time a measurement
         * is small enough to count as no keyboard.
         */
        var lastKeyboardHeight = 0
        /**
         * Created once by showPermissionNotice and reused on every later call.
         */
        var permissionNoticeDialog: PermissionNoticeDialog? = null

        // 各弹窗是否正在显示
        var storageDialogShown = false
        var noticeDialogShown = false
        var verywellDialogShown = false
        val TEXT_EXTENSIONS = arrayOf("txt", "xml", "json")

        /**
         * Pairs of extension and MIME type, scanned in this order by getMimeType. Several
         * extensions share one type, e.g. ".docx" and ".doc" both give application/msword.
         */
        val MIME_TYPES = arrayOf(
            arrayOf(".doc", "application/msword"),
            arrayOf(".docx", "application/msword"),
            arrayOf(".xls", "application/vnd.ms-excel"),
            arrayOf(".xlsx", "application/vnd.ms-excel"),
            arrayOf(".csv", "application/vnd.ms-excel"),
            arrayOf(".pdf", "application/pdf"),
            arrayOf(".pps", "application/vnd.ms-powerpoint"),
            arrayOf(".ppt", "application/vnd.ms-powerpoint"),
            arrayOf(".pptx", "application/vnd.ms-powerpoint"),
            arrayOf(".wps", "application/vnd.ms-works"),
            arrayOf(".rar", "application/x-rar-compressed"),
            arrayOf(".7z", "application/x-7z-compressed"),
            arrayOf(".dwg", "application/x-dwg"),
            arrayOf(".zip", "application/zip"),
            arrayOf(".gz", "application/x-gzip"),
            arrayOf(".gtar", "application/x-gtar"),
            arrayOf(".tar", "application/x-tar"),
            arrayOf(".tgz", "application/x-compressed"),
            arrayOf(".apk", "application/vnd.android.package-archive"),
            arrayOf(".asf", "video/x-ms-asf"),
            arrayOf(".rtf", "application/rtf"),
            arrayOf(".bin", "application/octet-stream"),
            arrayOf(".class", "application/octet-stream"),
            arrayOf(".exe", "application/octet-stream"),
            arrayOf(".mpc", "application/vnd.mpohun.certificate"),
            arrayOf(".msg", "application/vnd.ms-outlook"),
            arrayOf(".z", "application/x-compress"),
            arrayOf(".htm", "text/html"),
            arrayOf(".html", "text/html"),
            arrayOf(".shtml", "text/html"),
            arrayOf(".jar", "application/java-archive"),
            arrayOf(".js", "application/x-javascript"),
            arrayOf(".chm", "application/x-chm")
        )

        var pendingDialog: DialogHolder? = null
        var pendingAd: PendingAd? = null
        var verywellDialog: VerywellDialog? = null
        var preferences: SharedPreferences? = null

        /**
         * 查询通知权限
         */
        fun checkNotificationPermission(isRepeat: Boolean): Boolean {
            // pushDay starts at -1 and is loaded from the store on first use, so later calls
            // compare against memory. pushFailedDay below follows the same pattern.
            if (pushDay == -1) pushDay = MmkvStore.getInt("GPUnBYWlaB", 0)
            // Everything runs inside runCatching, and getOrElse turns any escaping throwable into
            // true. The inner catch further down also answers true.
            return runCatching {
                // First-time path, taken only when this is not a repeat call and the counter
                // stored under tscRltnytT is below 2. Below SDK 33 it records the daily stat and
                // reports true without checking anything.
                if (!isRepeat && MmkvStore.getInt("tscRltnytT", 0) < 2) {
                    if (Build.VERSION.SDK_INT < 33) {
                        // Days are compared by Calendar.DATE, the day of the month (1–31).
                        // Example: stored 14, today 15, so the stat is sent and 15 is stored; a
                        // second call on the 15th sends nothing.
                        val today = Calendar.getInstance().get(Calendar.DATE)
                        if (today != pushDay) {
                            EventReporter.sendDailyStat()
                            // This flag is read by requestNotificationPermissionIfNeeded, where it
                            // lowers the limit for runtime prompts from 2 to 1.
                            MmkvStore.put(true, "KNFpQahXgm")
                            pushDay = today
                            MmkvStore.put(today, "GPUnBYWlaB")
                        }
                        return@runCatching true
                    } else {
                        // With no current activity the run block is skipped and execution falls
                        // through to the general check below.
                        val activity = BaseApplication.currentActivity
                        activity?.run {
                            // -1 is PackageManager.PERMISSION_DENIED.
                            val permissionDenied =
                                ContextCompat.checkSelfPermission(
                                    activity,
                                    Manifest.permission.POST_NOTIFICATIONS
                                ) == -1
                            return@runCatching if (permissionDenied) {
                                // Returns false at once. The user's answer arrives through the
                                // activity's onRequestPermissionsResult under request code 1525,
                                // not here.
                                ActivityCompat.requestPermissions(
                                    activity,
                                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                                    1525
                                )
                                false
                            } else {
                                val today = Calendar.getInstance().get(Calendar.DATE)
                                if (today != pushDay) {
                                    EventReporter.sendDailyStat()
                                    MmkvStore.put(true, "KNFpQahXgm")
                                    pushDay = today
                                    MmkvStore.put(today, "GPUnBYWlaB")
                                }
                                true
                            }
                        }
                    }
                }
                // General path, also reached on repeat calls or when the counter is 2 or more. It
                // uses the application context, so it needs no activity. 0 is PERMISSION_GRANTED,
                // so any other result counts as missing.
                val application = BaseApplication.instance
                if (ContextCompat.checkSelfPermission(
                        application,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != 0
                ) {
                    // The failure is logged at most once per day value, with the reason
                    // "nopermission". The "switchoff" branch shares pushFailedDay, so only the
                    // first failure reason seen on a given day is logged.
                    if (pushFailedDay == -1) pushFailedDay = MmkvStore.getInt("UQHOElOVjW", 0)
                    val today = Calendar.getInstance().get(Calendar.DATE)
                    if (today != pushFailedDay) {
                        EventReporter.logEventWithArg("ZB_push_failed", "nopermission")
                        pushFailedDay = today
                        MmkvStore.put(today, "UQHOElOVjW")
                    }
                    return@runCatching false
                }
                try {
                    // Even with the permission granted, the user can switch notifications off in
                    // system settings; this reads that switch.
                    val notificationsEnabled =
                        NotificationManagerCompat.from(application).areNotificationsEnabled()
                    if (!notificationsEnabled) {
                        if (pushFailedDay == -1) pushFailedDay = MmkvStore.getInt("UQHOElOVjW", 0)
                        val today = Calendar.getInstance().get(Calendar.DATE)
                        if (today != pushFailedDay) {
                            EventReporter.logEventWithArg("ZB_push_failed", "switchoff")
                            pushFailedDay = today
                            MmkvStore.put(today, "UQHOElOVjW")
                        }
                    } else {
                        val today = Calendar.getInstance().get(Calendar.DATE)
                        if (today != pushDay) {
                            EventReporter.sendDailyStat()
                            MmkvStore.put(true, "KNFpQahXgm")
                            pushDay = today
                            MmkvStore.put(today, "GPUnBYWlaB")
                        }
                    }
                    // The result is the switch state. A throw from the manager is printed and
                    // counts as enabled.
                    notificationsEnabled
                } catch (e: Throwable) {
                    e.printStackTrace()
                    true
                }
            }.getOrElse {
                true
            }
        }

        // 权限相关
        // 跳转到系统通知设置界面
        fun openNotificationSettings(activity: FragmentActivity) {
            // Tries the app's notification settings page first. If that intent fails, it falls
            // back to the app details page, and a second failure is only printed. Both use request
            // code 1525, the same code as the runtime permission requests.
            try {
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                activity.startActivityForResult(intent, 1525)
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", activity.packageName, null)
                    intent.data = uri
                    activity.startActivityForResult(intent, 1525)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        }

        /**
         * Set to true by the notice dialog's dismissAction in showPermissionNotice; nothing in
         * this class resets it.
         */
        var permissionChecked = false

        /** Set while dialogs must wait (an open flow goes to a retry loop instead of a dialog). */
        var delayDialogs = false

        /** [checkNotificationPermission] as other screens call it. */
        fun hasNotificationPermission(isRepeat: Boolean): Boolean = checkNotificationPermission(isRepeat)

        /** [AdHelper.isNetworkAvailable] as the news screens call it. */
        fun isNetworkAvailable(context: Context?): Boolean = AdHelper.isNetworkAvailable(context)

        /**
         * The back flow of a screen: the deeplink dialog unless an interstitial is showing
         * ([adShown]), then [action] (AdHelper.showDialog).
         */
        fun showAd(fragmentManager: FragmentManager, adShown: Boolean?, action: (() -> Unit)?) =
            AdHelper.showDialog(fragmentManager, adShown, action)

        /**
         * Shows the cached notice dialog and keeps noticeDialogShown in step with it. The flag is
         * raised before showing, so isAnyDialogShown already sees it. It drops when showing
         * throws. Because the instance is created only once, the callbacks set in apply are those
         * from the first call.
         */
        fun showPermissionNotice(fragmentManager: FragmentManager) {
            runCatching {
                noticeDialogShown = true
                if (permissionNoticeDialog == null) {
                    permissionNoticeDialog = PermissionNoticeDialog().apply {
                        dismissAction = { permissionChecked = true }
                        dialogDismissAction = { obj ->
                            if (obj !is Int || obj == 0) {
                                noticeDialogShown = false
                            }
                        }
                    }
                }
                EventReporter.logEvent2("ZB_Perm_notice_show", null)
                permissionNoticeDialog?.show(fragmentManager)
            }.onFailure {
                noticeDialogShown = false
            }
        }

        /**
         * If all-files access is already granted, onGranted(false) runs synchronously and no
         * dialog is shown. Otherwise it logs the show event and starts the request flow for the
         * SDK level.
         */
        @JvmStatic
        fun requestStoragePermission(
            activity: FragmentActivity,
            onGranted: (Boolean) -> Unit, onDenied: () -> Unit
        ) {
            // The counter is reset on every call and counted up after the immediate granted
            // callback. It is a public field, so other code can read it after this returns.
            storageCallbackCount = 0
            if (hasAllFilesAccess()) {
                if (storageCallbackCount == 0) {
                    onGranted(false)
                }
                storageCallbackCount++
                return
            }
            EventReporter.logEvent2("ZB_Perm_storage_show", null)
            // On API 30 and above this action is not invoked directly; it is passed into the
            // granted action of ManageStorageRequest. Below 30 it runs right away.
            val actionAll = StoragePermissionAction(
                activity,
                onGranted,
                onDenied,
                0
            )
            // From API 30 the dialog appears first. Its deniedAction is onDenied itself, so a
            // refusal there never reaches StoragePermissionAction.
            if (Build.VERSION.SDK_INT >= 30) {
                val request = ManageStorageRequest()
                request.grantedAction = DownloadActionLambda(activity, onGranted, actionAll, 5)
                request.deniedAction = onDenied

                request.show(activity.supportFragmentManager)
            } else {
                actionAll.invoke()
            }
        }

        /**
         * Opens the junk-cleaner flow from a result screen: the cleaner needs storage access, so
         * it is asked for first; [onGranted] (told whether it was asked just now) opens the
         * cleaner, [onDenied] runs when the user refuses.
         */
        fun startCleanFlow(activity: FragmentActivity, onGranted: (Boolean) -> Unit, onDenied: () -> Unit) {
            requestStoragePermission(activity, onGranted, onDenied)
        }

        /**
         * Asks for storage access before a download that the web page starts (FragmentAdHandler):
         * [onGranted] (told whether it was asked just now) starts the download, [onDenied] runs
         * when the user refuses.
         */
        fun showInterstitial(activity: FragmentActivity, onGranted: (Boolean) -> Any?, onDenied: () -> Unit) {
            // Wraps onGranted to fit the (Boolean) -> Unit type that requestStoragePermission
            // expects; whatever onGranted returns is discarded.
            requestStoragePermission(activity, { granted -> onGranted(granted) }, onDenied)
        }

        /** [startCleanFlow] under the name the cleaner's end screen calls it by. */
        fun runWithCallbacks(activity: FragmentActivity, onGranted: (Boolean) -> Unit, onDenied: () -> Unit) {
            startCleanFlow(activity, onGranted, onDenied)
        }

        /**
         * storageGrantedCallback and storageDeniedCallback hold only the pair from the latest
         * requestPermissionWithFallback call; each call overwrites the previous pair.
         */
        var storageCallbackCount = 0
        var storageGrantedCallback: (() -> Any?)? = null
        var storageDeniedCallback: (() -> Any?)? = null

        /**
         * Stores the callbacks, starts the notification permission flow, then registers a
         * PermissionResumeObserver on the activity. If the request throws, the error is logged and
         * the app details settings are opened, then general settings if that fails. Any further
         * failure is dropped. The observer is added on every call, failed or not, so repeated
         * calls stack observers on the same lifecycle.
         */
        fun requestPermissionWithFallback(
            activity: FragmentActivity, onGranted: () -> Any?,
            onDenied: () -> Any?
        ) {
            storageGrantedCallback = onGranted
            storageDeniedCallback = onDenied
            try {
                requestNotificationPermissionIfNeeded(activity)
            } catch (e: Throwable) {
                ErrorLogger.log(e)
                activity.run {
                    try {
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            ).apply {
                                this.data = Uri.fromParts("package", packageName, null)
                            })
                    } catch (e2: Throwable) {
                        e2.message
                        try {
                            startActivity(
                                Intent(
                                    Settings.ACTION_SETTINGS
                                )
                            )
                        } catch (e3: Throwable) {
                            e3.message
                        }
                    }
                }
            }
            activity.lifecycle.addObserver(PermissionResumeObserver(activity))
        }

        var notifyFlag = false

        /**
         * Chooses between the runtime prompt and the settings page. On 33 and above an already
         * granted permission (any result other than -1) leads to settings. A denied one is
         * prompted only while the tscRltnytT counter is below the limit: 2 normally, 1 once
         * KNFpQahXgm is set. Example: counter 1 with the flag set gives 1 < 1, false, so settings
         * open. Below 33 settings always open.
         */
        fun requestNotificationPermissionIfNeeded(activity: FragmentActivity) {
            if (Build.VERSION.SDK_INT >= 33) {
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != -1
                ) {
                    openNotificationSettings(activity)
                } else if (MmkvStore.getInt("tscRltnytT", 0) < if (MmkvStore.getBoolean(
                        "KNFpQahXgm",
                        false
                    )
                ) 1 else 2
                ) {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        1525
                    )
                } else {
                    openNotificationSettings(activity)
                }
            } else
                openNotificationSettings(activity)
        }

        /**
         * 跳转授权悬浮窗口
         */
        fun requestOverlayPermission(
            activity: FragmentActivity,
            from: String,
            onGranted: (Boolean) -> Unit,
            onFailed: () -> Unit
        ) {
            // When overlays are not allowed, it opens the system overlay page for this package
            // with request code 2358 and logs the source. It then registers the resume observer
            // with both callbacks and starts the polling loop in lifecycleScope. If starting the
            // activity throws, the error is only printed and neither callback runs. When overlays
            // are already allowed, onGranted(false) runs at once.
            if (!Settings.canDrawOverlays(activity)) {
                val intent =
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}"))
                try {
                    activity.startActivityForResult(intent, 2358)
                    EventReporter.logEventWithArg("ZB_appear_on_top_popup", from)
                    activity.lifecycle.addObserver(
                        OverlayPermissionResumeObserver(activity, from, onGranted, onFailed)
                    )
                    activity.lifecycleScope.launch {
                        overlayPermissionBlock(activity)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else onGranted(false)
        }

        /**
         * 显示 Verywell 弹窗，返回当前是否允许显示
         */
        fun showVerywellPopup(
            onlyRegular: Boolean,
            fragmentManager: FragmentManager?,
            function: (String) -> Unit
        ): Boolean {
            // Refuses while an earlier instance is still visible or its dialog is still showing.
            if (verywellDialog?.isVisible == true || verywellDialog?.dialog?.isShowing == true)
                return false
            // A true flag stored under MGFfPWsAPS disables the popup entirely, and the method
            // returns false.
            val disableRegular = MmkvStore.getBoolean("MGFfPWsAPS", false)
            if (!disableRegular) {
                val lastShowTime = MmkvStore.getLong("NaAlBhXATq", -1L)
                if (lastShowTime != -1L) {
                    val currentTime = System.currentTimeMillis()
                    val firstAfterDays = MmkvStore.getInt("CDVBWKnSYk", 0)
                    // The cooldown depends on the level stored under CDVBWKnSYk. Level 1 blocks
                    // for 3 days after the last show, level 2 for 7 days, and 3 or more always
                    // blocks; 0 or less never blocks. Example: level 2, last shown 5 days ago, 5 ≤
                    // 7, so it returns false. Without a stored time (-1) no cooldown applies.
                    val before = when (firstAfterDays) {
                        1 -> {
                            (currentTime - lastShowTime) <= TimeUnit.DAYS.toMillis(3)
                        }

                        2 -> {
                            (currentTime - lastShowTime) <= TimeUnit.DAYS.toMillis(7)
                        }

                        else -> {
                            firstAfterDays >= 3
                        }
                    }
                    if (before) return false
                }
                // Returns true whenever the popup is allowed, even when onlyRegular is false and
                // nothing is shown. With a null fragmentManager the dialog is still built and kept
                // in verywellDialog, but it is not shown and the flag is lowered again.
                if (onlyRegular) {
                    verywellDialogShown = true
                    runCatching {
                        val dialog = VerywellDialog().apply {
                            callback = function
                        }
                        EventReporter.logEvent2("ZB_Verywell_show", null)
                        fragmentManager?.run {
                            dialog.show(this)
                        }
                        if (fragmentManager == null) verywellDialogShown = false
                        verywellDialog = dialog
                    }.onFailure { verywellDialogShown = false }
                }
                return true
            }
            return false
        }

        /**
         * Day-of-month stamps, with -1 meaning not yet loaded. pushDay is for the daily stat,
         * pushFailedDay for the once-a-day failure logs.
         */
        var pushFailedDay = -1
        var pushDay = -1
        /**
         * Runs only while the stored flag is unset. The flag is written before the shortcuts are
         * built, so a failure is logged and not retried on later calls. The three dynamic
         * shortcuts replace any existing dynamic list. A null context falls back to the
         * application.
         */
        fun setupShortcuts(context: Context?) {
            if (MmkvStore.getBoolean("KeJWDWZgk4qwas1hp", false)) return
            MmkvStore.put(true, "KeJWDWZgk4qwas1hp")
            val ctx = context ?: BaseApplication.instance
            runCatching {
                val shortcutManager = ctx.getSystemService(ShortcutManager::class.java)
                val shortcuts = mutableListOf<ShortcutInfo>(
                    buildShortcut(
                        ctx, "scan",
                        R.string.shortcut_scan, R.drawable.ic_shortcut_scan, NotificationHelper.TYPE_PROCESS
                    ),
                    buildShortcut(
                        ctx, "search",
                        R.string.shortcut_search, R.drawable.ic_shortcut_search, NotificationHelper.TYPE_SEARCH
                    ),
                    buildShortcut(
                        ctx, "remove",
                        R.string.shortcut_remove,
                        R.drawable.ic_shortcut_remove, NotificationHelper.TYPE_REMOVE
                    )
                )
                shortcutManager?.dynamicShortcuts = shortcuts
            }.onFailure { ErrorLogger.log(it) }
        }

        fun buildShortcut(
            context: Context, id: String,
            shortLabelRes: Int, iconRes: Int,
            notifyType: Int
        ): ShortcutInfo =
            ShortcutInfo.Builder(context, id)
                .apply {
                    // The short and long labels are the same string. The intent opens
                    // StartActivity with action SHORTCUTS_ACTION and carries the notify type and
                    // the 3D-touch source in the extras KEY_NOTIFY_TYPE and KEY_NOTIFY_FROM.
                    val label = context.getString(shortLabelRes)
                    setShortLabel(label)
                    setLongLabel(label)
                    setIcon(Icon.createWithResource(context, iconRes))
                    val intentLocal = Intent(context, StartActivity::class.java).apply {
                        action = "SHORTCUTS_ACTION"
                        putExtra("KEY_NOTIFY_TYPE", notifyType)
                        putExtra("KEY_NOTIFY_FROM", NotificationHelper.SOURCE_3D_TOUCH)
                    }
                    setIntent(intentLocal)
                }
                .build()

        fun bindAnimatorToLifecycle(animator: ObjectAnimator, lifecycle: Lifecycle?) {
            // With a null lifecycle nothing is registered and the animator is not tied to any
            // lifecycle; the same holds for the two binders below.
            lifecycle?.addObserver(
                LifecycleBinder(
                    animator,
                    5
                )
            )
        }

        fun bindValueAnimatorToLifecycle(animator: ValueAnimator, lifecycle: Lifecycle?) {
            lifecycle?.addObserver(
                LifecycleBinder(
                    animator,
                    7
                )
            )
        }

        fun bindLottieToLifecycle(
            view: LottieAnimationView, context: Context?,
            lifecycle: Lifecycle?
        ) {
            lifecycle?.addObserver(
                LottieBinder(
                    2,
                    view,
                    context
                )
            )
        }

        /**
         * Returns whether a value was written. The first write always happens, even with null,
         * because isInitialized stays false until something is set. After that, equal values are
         * skipped and it returns false. Example: holding true, setting true returns false; setting
         * null returns true.
         */
        fun setLiveDataValue(
            liveData: MutableLiveData<Boolean?>,
            value: Boolean?
        ): Boolean {
            if (!liveData.isInitialized) {
                liveData.value = value
            } else {
                if (liveData.value == value) {
                    return false
                }
                liveData.value = value
            }
            return true
        }

        suspend fun setLiveDataValueSuspend(
            liveData: MutableLiveData<Boolean?>,
            value: Boolean?
        ): Boolean {
            // Switches to Dispatchers.Main because the MutableLiveData value setter must be called
            // on the main thread.
            return withContext(Dispatchers.Main) {
                setLiveDataValue(liveData, value)
            }
        }

        /**
         * Detaches all listeners, cancels a running animation and, when given a context, clears
         * the cache; any throwable is swallowed. LottieCompositionFactory's cache is shared by
         * every Lottie view in the app, so other views must load their compositions again.
         */
        fun releaseAnimation(view: LottieAnimationView, context: Context?) {
            runCatching {
                view.removeAllAnimatorListeners()
                view.removeAllUpdateListeners()
                if (view.isAnimating) {
                    view.cancelAnimation()
                }
                if (context != null) {
                    // 清理 Lottie 的内存缓存与磁盘缓存目录
                    LottieCompositionFactory.clearCache(context)
                }
            }
        }

        fun stopAnimation(view: LottieAnimationView) {
            runCatching {
                view.cancelAnimation()
            }
        }

        /**
         * 监听键盘高度变化
         */
        fun addKeyboardListener(window: Window, listener: KeyboardListener) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            // Returns without registering anything when the window has no content view.
            val decorView = window.findViewById<FrameLayout>(android.R.id.content) ?: return
            // The baseline is measured once at registration; the one-element array holds the last
            // reported height so the listener can update it and report only changes.
            val ms = intArrayOf(computeKeyboardHeight(window))
            val globalLayoutListener =
                ViewTreeObserver.OnGlobalLayoutListener {
                    val keyboardHeight = computeKeyboardHeight(window)
                    if (ms[0] != keyboardHeight) {
                        listener.onKeyboardChanged(keyboardHeight)
                        ms[0] = keyboardHeight
                    }
                }
            decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            // The listener is kept on the content view under tag key -8. Nothing in this class
            // removes it, so each call adds another listener.
            decorView.setTag(-8, globalLayoutListener)
        }

        /**
         * Height is the decor bottom minus the visible frame bottom. Anything up to the status bar
         * plus navigation bar height counts as no keyboard and becomes the baseline; larger values
         * have the baseline subtracted. Example: decor bottom 2400, visible bottom 2280 gives 120
         * ≤ 200 (bars), so the baseline is 120 and it returns 0. With the keyboard open and the
         * visible bottom at 1400, 1000 - 120 returns 880.
         */
        fun computeKeyboardHeight(window: Window): Int {
            val decorView = window.decorView
            val visibleDisplayFrame = Rect()
            decorView.getWindowVisibleDisplayFrame(visibleDisplayFrame)
            val keyboardHeight =
                decorView.bottom - visibleDisplayFrame.bottom
            if (keyboardHeight <= DateUtils.statusBarHeight() + DateUtils.navBarHeight()) {
                lastKeyboardHeight = keyboardHeight
                return 0
            }
            return keyboardHeight - lastKeyboardHeight
        }

        /**
         * 是否拥有所有文件访问权限
         */
        fun hasAllFilesAccess(): Boolean {
            // Uses XXPermissions with the application context, so it can be called without an
            // activity.
            return XXPermissions.isGranted(
                BaseApplication.instance,
                Permission.MANAGE_EXTERNAL_STORAGE
            )
        }

        /**
         * 收起键盘
         */
        fun hideKeyboard(context: Context, view: View) {
            try {
                val inputManager = context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Focus moves to the view first, and the keyboard is hidden using that view's
                // window token. Failures are only printed.
                view.requestFocus()
                inputManager.hideSoftInputFromWindow(view.windowToken, 0)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * 收起当前窗口键盘
         */
        fun hideKeyboardFromWindow(window: Window?) {
            // Hiding needs a focused view's window token. When nothing has focus, it reuses or
            // adds a zero-size EditText tagged keyboardTagView on the decor view and focuses it.
            // Later calls find that view by its tag instead of adding another.
            if (window == null) return
            var curFocusView: View? = window.currentFocus
            if (curFocusView == null) {
                val decorView = window.decorView
                curFocusView =
                    decorView.findViewWithTag<View?>("keyboardTagView")
                if (curFocusView == null) {
                    curFocusView = EditText(window.context)
                    curFocusView.setTag("keyboardTagView")
                    (decorView as ViewGroup).addView(curFocusView, 0, 0)
                }
                curFocusView.requestFocus()
            }
            val imm =
                BaseApplication.instance
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(curFocusView!!.windowToken, 0)
        }

        /**
         * 键盘是否展开
         */
        fun isKeyboardActive(context: Context, view: View?): Boolean {
            val mgr = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Without a view it asks whether any view is active for input; with one it asks about
            // that view only.
            return if (view == null) mgr.isActive
            else mgr.isActive(view)
        }

        /**
         * 窗口键盘是否展开
         */
        fun isKeyboardActiveInWindow(window: Window): Boolean {
            // currentFocus may be null, which falls back to the general check in isKeyboardActive.
            val view = window.currentFocus
            return isKeyboardActive(window.context, view)
        }

        fun releaseAnimatorSetBeforeRegister(anim: AnimatorSet) {
            try {
                // Listeners are removed before cancel because AnimatorSet.cancel notifies them
                // with onAnimationCancel and onAnimationEnd, and those old callbacks would
                // otherwise run.
                anim.removeAllListeners()
                anim.cancel()
            } catch (e: Throwable) {
                // ignore exception
            }
        }

        fun releaseObjectAnimatorBeforeRegister(anim: ObjectAnimator) {
            try {
                anim.removeAllListeners()
                anim.removeAllUpdateListeners()
                // Same order as above. Cancel is called only for an animator that is running or
                // started, and any throwable is ignored.
                if (anim.isRunning || anim.isStarted) {
                    anim.cancel()
                }
            } catch (e: Throwable) {
                // ignore exception
            }
        }

        /**
         * 获取对应MimeType
         */
        fun getMimeType(fileName: String): String? {
            // A name without a dot is treated as a bare extension: "pdf" becomes ".pdf". Matching
            // is a case-sensitive endsWith over MIME_TYPES in order, and the first hit wins.
            // Examples: "a.docx" gives application/msword, "Report.PDF" gives null, and an unknown
            // extension gives null.
            val end = (if (!fileName.contains(".")) "." + fileName else fileName)
            var result: String? = null
            for (array in MIME_TYPES) {
                if (end.endsWith(array[0])) {
                    result = array[1]
                    break
                }
            }
            return result
        }

        /**
         * 文件大小格式化
         */
        fun formatFileSize(bytes: Long): String {
            // Uses binary units of 1024. Example: 1536 gives "1.5 KB", and 157,286,400 is 150.0
            // MB, shown as "150 MB" because values above 100 drop the decimal. Exactly 100 keeps
            // it ("100.0 MB"). GB always has one decimal, and under 1024 gives "512 B". format
            // uses the default locale, so the decimal separator may be a comma.
            val (kb, mb, gb) = Triple(1024L, 1024 * 1024L, 1024 * 1024 * 1024L)
            return when {
                bytes >= gb -> "%.1f GB".format(bytes.toFloat() / gb)
                bytes >= mb -> {
                    val v = bytes.toFloat() / mb
                    (if (v > 100) "%.0f MB" else "%.1f MB").format(v)
                }

                bytes >= kb -> {
                    val v = bytes.toFloat() / kb
                    (if (v > 100) "%.0f KB" else "%.1f KB").format(v)
                }

                else -> "%d B".format(bytes)
            }
        }

        /**
         * 文件大小格式化（数值与单位之间无空格）
         */
        fun formatFileSizeCompact(bytes: Long): String {
            // Same thresholds and rounding as formatFileSize, with the unit attached directly:
            // 1536 gives "1.5KB".
            val (kb, mb, gb) = Triple(1024L, 1024 * 1024L, 1024 * 1024 * 1024L)
            return when {
                bytes >= gb -> "%.1fGB".format(bytes.toFloat() / gb)
                bytes >= mb -> {
                    val v = bytes.toFloat() / mb
                    (if (v > 100) "%.0fMB" else "%.1fMB").format(v)
                }

                bytes >= kb -> {
                    val v = bytes.toFloat() / kb
                    (if (v > 100) "%.0fKB" else "%.1fKB").format(v)
                }

                else -> "%dB".format(bytes)
            }
        }

        /** Logs what a coroutine launched through launchCoroutine throws, instead of crashing. */
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            ErrorLogger.log(throwable)
        }

        /**
         * Runs while the overlay settings screen is open. Some systems do not come back to the
         * app when the switch is turned on, so this checks every second and, once the permission
         * is there, brings the activity back to the front (the resume observer then reports it).
         * It ends with the activity's lifecycleScope.
         */
        suspend fun overlayPermissionBlock(activity: FragmentActivity) {
            while (!Settings.canDrawOverlays(activity)) {
                delay(1_000)
            }
            // Relaunches only when the activity is not yet resumed. SINGLE_TOP with CLEAR_TOP
            // brings back the existing instance of the same class instead of stacking a new one.
            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                try {
                    val intent = Intent(activity, activity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                }
            }
        }

        /**
         * Adds the shared handler only when the given context has none, so a caller's own handler
         * wins. As with any CoroutineExceptionHandler, it takes effect only where the launched
         * coroutine handles its own failure, for example as a root coroutine or a child of a
         * SupervisorJob.
         */
        fun CoroutineScope.launchCoroutine(
            context: CoroutineContext = EmptyCoroutineContext,
            block: suspend CoroutineScope.() -> Unit,
        ): Job {
            val ctx = if (context[CoroutineExceptionHandler] == null) {
                context + coroutineExceptionHandler
            } else {
                context
            }
            return launch(ctx, CoroutineStart.DEFAULT, block)
        }

        /**
         * Fetched from the application context on every call.
         */
        fun getClipboardManager(): ClipboardManager =
            BaseApplication.instance.run {
                return@run getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            }

        /**
         * True while any of the three dialog flags is raised.
         */
        fun isAnyDialogShown(): Boolean {
            return storageDialogShown || noticeDialogShown || verywellDialogShown
        }

        /**
         * 系统清除剪贴板
         */
        fun clearClipboard() {
            try {
                // clearPrimaryClip exists from API 28 (P). Older versions overwrite the clip
                // with empty text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    getClipboardManager().clearPrimaryClip()
                } else {
                    getClipboardManager().setPrimaryClip(ClipData.newPlainText("", ""))
                }
            } catch (th: Throwable) {
                // Fallback through the deprecated setText. If that also throws, the exception
                // escapes and the stored entry below is not removed.
                getClipboardManager().setText("")
            }
            // After the clipboard is cleared, the entry stored under sisMNAUvlw is removed as
            // well.
            MmkvStore.remove("sisMNAUvlw")
        }

        /**
         * 获取系统剪贴板内容
         */
        fun getClipboardText(): CharSequence? {
            // Returns the text of the first item only. It returns null when there is no clip, the
            // clip is empty, or the first item has no text, such as a URI-only item.
            val clipboardManager = getClipboardManager()
            if (clipboardManager.hasPrimaryClip()) {
                val primaryClip = clipboardManager.primaryClip
                if (primaryClip != null && primaryClip.itemCount > 0) {
                    return primaryClip.getItemAt(0).text ?: return null
                }
            }
            return null
        }

        /**
         * 时间格式
         */
        fun formatDuration(millis: Long): String {
            // Example: 3,725,000 ms is 1 h, 2 min, 5 s, giving "01:02:05". 65,000 gives "01:05",
            // since zero hours are left out. 36,000,000 gives "10:00:00". Minutes and seconds
            // always have two digits.
            val hours = millis / (60 * 60 * 1000)
            val minutes = millis % (60 * 60 * 1000) / (60 * 1000)
            val seconds = millis % (60 * 1000) / 1000
            return (if (hours == 0L) "" else if (hours < 10) "0$hours" + ":" else "" + hours.toString() + ":") +
                    (if (minutes < 10) "0$minutes" else "" + minutes.toString()) + ":" +
                    (if (seconds < 10) "0$seconds" else "" + seconds.toString())
        }

        /**
         * Counts whole elapsed 24-hour periods, not calendar days. 20 hours ago is today even
         * across midnight, 30 hours ago is yesterday, and 2 or more periods give yyyy-MM-dd in the
         * default time zone. Integer division truncates toward zero, so a timestamp less than a
         * day in the future also counts as today. Locale.US keeps the digits ASCII.
         */
        fun formatRelativeDate(timestamp: Long, context: Context): String {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            return try {
                val diffDays =
                    (System.currentTimeMillis() - timestamp) / (24 * 60 * 60 * 1000)
                if (diffDays < 0) {
                    dateFormat.format(Date(timestamp))
                } else when {
                    diffDays < 1 -> context.getString(R.string.formatRelativeDate_today)
                    diffDays == 1L -> context.getString(R.string.formatRelativeDate_yesterday)
                    else -> dateFormat.format(Date(timestamp))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                dateFormat.format(Date(timestamp))
            }
        }

        /**
         * 是否为夜间模式
         */
        fun isNightMode(): Boolean {
            return BaseApplication.instance.run {
                // Masking uiMode with UI_MODE_NIGHT_MASK leaves out the other uiMode bits. The
                // configuration read is the application's, not an activity's.
                val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                currentNightMode == Configuration.UI_MODE_NIGHT_YES
            }
        }

        /**
         * Computed on every read from the current default locale, so it follows locale changes
         * without caching.
         */
        val isRtlLayout: Boolean
            get() {
                return TextUtils.getLayoutDirectionFromLocale(
                    Locale.getDefault()
                ) == View.LAYOUT_DIRECTION_RTL
            }

    
        /** The app scope (AppScope), as the UI handlers launch on it. */
        val appScope: CoroutineScope get() = AppScope

        @JvmStatic
        fun displayMetrics(): android.util.DisplayMetrics = AdLoader.displayMetrics()

        @JvmStatic
        fun dp(dp: Int): Int = AdLoader.dp(dp)

        /** Elevation of a picked-up (dragged) row, in pixels. */
        val elevation: Float get() = AdLoader.dp(8).toFloat()

        /** [formatFileSize] as the download handler calls it. */
        @JvmStatic
        fun formatSize(bytes: Long): String = formatFileSize(bytes)

        /** True while a just-made tap still blocks the next one (AdHelper.isLocked). */
        @JvmStatic
        fun isClickBlocked(): Boolean = AdHelper.isLocked

        /** Starts [view]'s animation and, with a [lifecycle], ties it to that lifecycle. */
        @JvmStatic
        @JvmOverloads
        fun playLottie(view: LottieAnimationView, context: Context? = null, lifecycle: Lifecycle? = null) {
            // The lifecycle observer is registered before playback starts. Without a lifecycle the
            // animation just plays and nothing is bound.
            if (lifecycle != null) bindLottieToLifecycle(view, context, lifecycle)
            view.playAnimation()
        }
    }

}
