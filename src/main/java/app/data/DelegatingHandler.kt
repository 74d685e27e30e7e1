/*
 * Adapts one object to many callback roles. `target` holds whatever a callback acts on and is cast
 * to the type that callback needs, and `kind` picks the branch where several targets share one
 * callback. Depending on how it is built, it assembles an ImageCapture option bundle, merges
 * versioned state in a retry loop, stores the install referrer in the Facebook SDK's preferences,
 * drives toolbar menus and app bar insets, forwards native ad events, applies Lottie trim paths,
 * finishes okdownload tasks, and feeds an int into a message digest. Each method works only when
 * `target` holds the type it casts to, and a mismatch throws ClassCastException unless the cast
 * sits inside a try. For the image capture role, setUpImageCapture runs during construction,
 * before k() or m() read the bundle.
 */
package app.data

import D.J0_2

import app.download.DownloadNotifications
import app.download.DownloadResultCallback
import app.download.DownloadFileCoroutine
import app.download.DownloadTaskRemover
import app.download.DownloadErrorCoroutine
import app.download.DownloadSuccessCoroutine
import app.download.DownloadCallbacks
import app.download.MediaScanListener

import app.ads.NativeAd2
import app.ads.AdSession2
import app.ads.AdData
import app.ads.ConsentChecker
import app.ads.AdEventHandler

import android.app.Application
import android.app.Notification
import android.content.ContentResolver
import android.graphics.Path
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.RemoteException
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.TextView

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.ImageCapture
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.MutableConfig
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory.CaptureType
import androidx.camera.core.internal.TargetConfig
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.work.impl.WorkDatabase

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.airbnb.lottie.utils.Utils
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.facebook.FacebookSdk
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.assist.Listener4Assist
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.databinding.ActivityFocusResultBinding
import com.web.devbroodyy.max.browser.databinding.ActivityVideoOpenBinding
import com.web.devbroodyy.max.browser.download.DownloadService
import com.web.devbroodyy.max.browser.file.VideoOpenActivity
import com.web.devbroodyy.max.browser.file.clAd
import com.web.devbroodyy.max.browser.ui.focus.FocusResultActivity
import com.web.devbroodyy.max.browser.ui.start.StartActivity

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import java.io.File
import java.io.IOException
import java.io.Serializable
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Collections
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

import app.core.AppContext
import app.signin.GoogleSignInState
import app.analytics3.DownloadInfo
import app.analytics3.EventReporter
import app.browser.work.MultiTypeViewHolder
import app.util2.AppUtils
import app.util.BackgroundScope
import ads.AdManager
import ads.AdLoadMode
import ads.AdDisplayListener
import ads.AdCompletionListener
import app.files.PathUtils

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.web.devbroodyy.max.browser.ui.focus.rlNative
import com.web.devbroodyy.max.browser.ui.focus.vNative
import com.web.devbroodyy.max.browser.R

/**
 * Both fields are public and mutable, so callers can swap the target after construction. The
 * primary constructor stores both values as given and runs no setup, so the kinds 6, 22 and 24
 * that the ad callbacks branch on can only come from it. The one-argument Int constructor never
 * keeps those kinds.
 */
class DelegatingHandler(

    @JvmField var target: Any?,
    @JvmField var kind: Int

) : J0_2,

    AdCompletionListener,

    OnApplyWindowInsetsListener,

    AdDisplayListener,

    T3.u_2,

    T3.F_2,

    N3.i_2,

    Z8.d_2,

    AdEventHandler,

    InstallReferrerStateListener,

    n.v_2,

    k5.b_2,

    n2.c_2,

    n.i_2,

    OnCompleteListener<Any?> {

    /**
     * Leaves target null, so this handler fits only callbacks that cope with a null target, such
     * as taskEnd.
     */
    constructor(kind: Int, critical: Boolean) :
            this(null, kind)

    constructor(workDatabase: WorkDatabase) :
            this(workDatabase, 12)

    /**
     * Only the client is kept as target, and onInstallReferrerSetupFinished casts it back.
     */
    constructor(referrerClient: InstallReferrerClient, callback: Any) :
            this(referrerClient as Any?, 18)

    /**
     * Stores a read-only view of the list, not the list itself. Changes made through the original
     * ArrayList still show, but writes through target throw.
     */
    constructor(list: ArrayList<*>) :
            this(Collections.unmodifiableList(list), 8)

    /**
     * Stores the result of N0.g_2(view), not the TextView itself.
     */
    constructor(view: TextView) :
            this(N0.g_2(view), 9)

    /**
     * Only kinds 4, 13, 17 and 19 keep their number and get a fresh target. Any other value is
     * turned into kind 2 with an empty option bundle, so DelegatingHandler(6) becomes an image
     * capture builder, not the kind-6 ad handler.
     */
    constructor(kind: Int) :
            this(null, kind) {
        when (kind) {
            // Kind 4 starts at UnInitialized, and the first tryUpdate always replaces that with
            // the incoming state.
            4 -> target = Pb.N_2(E0.UnInitialized)
            // Four bytes hold exactly one int, which d() rewrites from position 0 on each call.
            13 -> target = ByteBuffer.allocate(4)
            17 -> target = AtomicReference<Any?>(null)
            19 -> target = ArrayList<Any?>()
            else -> {
                // Any other kind becomes an image capture config builder.
                this.kind = 2
                target = MutableOptionsBundle.create()
                // The bundle must be in target before setup runs, because setUpImageCapture reads
                // it back from there.
                setUpImageCapture()
            }
        }
    }

    constructor(config: MutableOptionsBundle) :
            this(config, 2) {
        // Runs the same setup as the Int constructor's fallback, but on the caller's bundle, so
        // options already in it are checked and kept.
        setUpImageCapture()
    }

    /**
     * Requires `target` to be a MutableOptionsBundle. A missing option makes retrieveOption
     * throw IllegalArgumentException, which is read here as "not set".
     */
    private fun setUpImageCapture() {
        val config = target as MutableOptionsBundle
        val targetClass = try {
            config.retrieveOption(TargetConfig.OPTION_TARGET_CLASS)
        } catch (_: IllegalArgumentException) {
            null
        } as Class<*>?
        if (targetClass != null && targetClass != ImageCapture::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass)
        }
        // Capture type and target class are always overwritten. The name below is filled in only
        // when absent, so a name the caller chose survives.
        config.insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, CaptureType.IMAGE_CAPTURE)
        config.insertOption(TargetConfig.OPTION_TARGET_CLASS, ImageCapture::class.java)
        val targetName = try {
            config.retrieveOption(TargetConfig.OPTION_TARGET_NAME)
        } catch (_: IllegalArgumentException) {
            null
        }
        if (targetName == null) {
            // Default target name: class name plus a random suffix.
            config.insertOption(
                TargetConfig.OPTION_TARGET_NAME,
                ImageCapture::class.java.canonicalName + "-" + UUID.randomUUID()
            )
        }
    }

    fun tryUpdate(newState: E0.State<*>) {
        var flow: Pb.N_2
        var expected: Any?
        var updated: Any?
        do {
            // Each pass rereads target and recomputes the merged state, repeating while
            // flow.i(expected, updated) returns false.
            flow = target as Pb.N_2
            expected = flow.h()
            val cached = expected as E0.State<*>
            // Newer data replaces older data; a final state is never replaced.
            updated = when (cached) {
                is E0.ReadException, E0.UnInitialized -> newState
                is E0.Data -> if (newState.version > cached.version) newState else cached
                is E0.Final -> cached
            }
            // Null never reaches flow.i, because either side that is null is replaced with
            // Qb.c_2.b first.
            val nullSymbol = Qb.c_2.b
            if (expected == null) {
                expected = nullSymbol
            }
            if (updated == null) {
                updated = nullSymbol
            }
        } while (!flow.i(expected, updated))
    }

    /**
     * Casts what h() yields directly, so it needs target to be the holder built for kind 4.
     */
    fun currentState(): E0.State<*> =
        (target as Pb.N_2).h() as E0.State<*>

    /**
     * Returns the live bundle, not a copy, so options inserted through it are seen by later m()
     * calls.
     */
    override fun k(): MutableConfig =
        target as MutableOptionsBundle

    /**
     * Builds a new ImageCaptureConfig on each call from the options present at that moment.
     */
    override fun m(): UseCaseConfig<*> =
        ImageCaptureConfig(OptionsBundle.from(target as MutableOptionsBundle))

    /**
     * Creates a new speed model on each call from the given value; nothing is kept in this
     * handler.
     */
    override fun l(burst: Int): Listener4Assist.Listener4Model =
        Listener4SpeedAssistExtend.Listener4SpeedModel(burst)

    /**
     * The factory argument is not consulted; this handler itself is passed to T3.G_2.
     */
    override fun x(factory: MultiModelLoaderFactory): T3.t_2 =
        T3.G_2(this)

    /**
     * Requires target to be a ContentResolver, and builds a new fetcher for each Uri.
     */
    override fun s(segmentInfo: Uri): DataFetcher<*> =
        com.bumptech.glide.load.data.a_2(target as ContentResolver, segmentInfo, 0)

    override fun onInstallReferrerServiceDisconnected() {
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // When f5.a_2.b(this) returns true, the callback does nothing at all, not even ending the
        // connection.
        if (f5.a_2.b(this)) return
        val referrerClient = target as InstallReferrerClient
        try {
            // Only a response of 0 reads the referrer, and a response of 2 only sets
            // is_referrer_updated. Any other code writes nothing, but the connection is still
            // ended below.
            if (responseCode == 0) {
                val details: ReferrerDetails = try {
                    referrerClient.installReferrer
                } catch (_: RemoteException) {
                    // A RemoteException while reading leaves the callback before any preference is
                    // written.
                    return
                }
                val raw = details.installReferrer
                // Only referrers starting with fb or facebook are stored: "fb123" is saved and
                // "utm_source=x" is not. In both cases is_referrer_updated is set just after.
                if (raw != null && (raw.startsWith("fb") || raw.startsWith("facebook"))) {
                    FacebookSdk.getApplicationContext()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit().putString("install_referrer", raw).apply()
                }
                FacebookSdk.getApplicationContext()
                    .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .edit().putBoolean("is_referrer_updated", true).apply()
            } else if (responseCode == 2) {
                FacebookSdk.getApplicationContext()
                    .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                    .edit().putBoolean("is_referrer_updated", true).apply()
            }
            try {
                // Errors from ending the connection are swallowed, so they never reach f5.a_2.a.
                referrerClient.endConnection()
            } catch (_: Exception) {
            }
        } catch (t: Throwable) {
            // Any other Throwable from the body, including a failed cast of target, is handed to
            // f5.a_2.a together with this handler.
            f5.a_2.a(this, t)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val clickTracker = (target as GoogleSignInState).clickTracker
    }

    override fun q(menu: MenuBuilder) {
        val toolbar = target as Toolbar
        // Menu providers are asked to prepare the menu only while the overflow is closed. When
        // reflection finds no helper, preparation is skipped without error.
        if (!toolbar.isOverflowMenuShowing) {
            toolbarMenuHost(toolbar)?.onPrepareMenu(menu)
        }
    }

    override fun r(menu: MenuBuilder): Boolean {
        val callback: Window.Callback? = (target as i.AppCompatDelegateImpl).E.callback
        // The return value is true whether or not a window callback was there to tell.
        callback?.onMenuOpened(108, menu)
        return true
    }

    override fun b(resultCode: Int, throwable: Serializable?) {
        // For codes 6, 7 and 8 the payload must be a Throwable or null. Any other Serializable
        // makes the cast throw before the result code is set, while other codes accept any
        // payload.
        if (resultCode == 6) {
            throwable as Throwable?
        } else if (resultCode == 7 || resultCode == 8) {
            throwable as Throwable?
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * Each NativeAd2 forwarder from here on needs target to be a NativeAd2, and several pass on
     * only some of their arguments.
     */
    override fun onError(type: Int, message: String) {
        (target as NativeAd2).handleError(type, message)
    }

    override fun onState(step: Int) {
        (target as NativeAd2).handleState(step)
    }

    override fun onRemove(level: String, type: Int, value: String) {
        (target as NativeAd2).listener.onRemove(level)
    }

    override fun onProgress(progress: Int) {
        (target as NativeAd2).handleProgress(progress)
    }

    override fun onClose(reason: Int) {
        (target as NativeAd2).handleClose(0)
    }

    override fun i(menu: MenuBuilder, item: MenuItem): Boolean {
        // Always returns false, so no menu item selection is handled here.
        return false
    }

    override fun onFinish() {
        (target as NativeAd2).handleFinish()
    }

    override fun onLog(type: String) {
        (target as NativeAd2).listener.onLog(type)
    }

    override fun onMessage(type: String) {
        (target as NativeAd2).listener.onMessage(type)
    }

    override fun onNotify(type: Int, text: String, data: String) {
        (target as NativeAd2).listener.onNotify(text, data)
    }

    override fun onCancel(priority: Int, delayMs: String, text: String) {
        (target as NativeAd2).listener.onCancel(priority)
    }

    /**
     * The listener receives delayMs first and key second; value and timestampMs go no further.
     */
    override fun onRecord(key: String, value: String, delayMs: Double, timestampMs: Int) {
        (target as NativeAd2).listener.onRecord(delayMs, key)
    }

    override fun onRate(cursor: Double) {
        (target as NativeAd2).listener.onRate(cursor)
    }

    override fun onVolume(limit: Double, timestampMs: Int) {
        (target as NativeAd2).listener.onVolume(limit, timestampMs)
    }

    override fun onSpeed(level: Double) {
        // NativeAd2 is used through its AdSession2 type, and progress is reported together with
        // the session's own adConfig.
        val session: AdSession2 = target as NativeAd2
        session.tracker.reportProgress(level, session.adConfig)
    }

    override fun onCode(croppedLon: Int) {
        (target as NativeAd2).listener.onCode(croppedLon)
    }

    override fun onTransferStarted(userId: String, resultCode: Int, errorMessage: String, isImportant: Boolean) {
    }

    override fun v(progress: Float) {
        (target as k5.f_2).B0.v(progress)
    }

    /** The insets last applied to the AppBarLayout target (AppBarLayout keeps its own copy private). */
    private var lastInsets: WindowInsetsCompat? = null

    /**
     * The Toolbar's own menu host (its MenuHostHelper, which holds the providers added with
     * Toolbar.addMenuProvider); Toolbar keeps it package-private, so it is read by its field
     * name, and null when that can't be done.
     */
    private fun toolbarMenuHost(toolbar: Toolbar): androidx.core.view.MenuHostHelper? = try {
        // Lookup is by exact field name. If the field is missing or access is refused, the catch
        // below returns null instead of throwing.
        val field = Toolbar::class.java.getDeclaredField("mMenuHostHelper")
        field.isAccessible = true
        field.get(toolbar) as androidx.core.view.MenuHostHelper?
    } catch (_: ReflectiveOperationException) {
        null
    }

    override fun onApplyWindowInsets(targetVal: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val appBar = target as AppBarLayout
        // An app bar that doesn't fit system windows records null insets, so its top inset counts
        // as 0.
        val newInsets = if (appBar.fitsSystemWindows) insets else null
        // Work happens only when the effective insets change, so repeated identical dispatches
        // skip both the redraw flag and the layout pass.
        if (!Objects.equals(lastInsets, newInsets)) {
            lastInsets = newInsets
            // Drawing is enabled only when there is a status bar foreground and a positive top
            // inset. A foreground with a top of 24 draws, while a top of 0 or no foreground sets
            // willNotDraw.
            appBar.setWillNotDraw(!(appBar.statusBarForeground != null && (newInsets?.systemWindowInsetTop ?: 0) > 0))
            appBar.requestLayout()
        }
        // The insets are returned as received, not consumed.
        return insets
    }

    override fun onTransferFinished(userId: String, resultCode: Int, errorMessage: String, isTransient: Boolean) {
    }

    override fun onDestroy() {
        // Only kinds 6, 22 and 24 hold a native ad to release. The reference is cleared after
        // destroy, and onAdClose reads that null to hide the ad views. Other kinds do nothing.
        when (kind) {
            6 -> {
                val activity = target as VideoOpenActivity
                activity.nativeAd?.destroy()
                activity.nativeAd = null
            }
            22 -> {
                val holder = target as MultiTypeViewHolder
                (holder.nativeAd as NativeAd2?)?.destroy()
                holder.nativeAd = null
            }
            24 -> {
                val activity = target as FocusResultActivity
                activity.nativeAd?.destroy()
                activity.nativeAd = null
            }
        }
    }

    override fun a(menu: MenuBuilder, isExpanded: Boolean) {
        (target as i.AppCompatDelegateImpl).p(menu)
    }

    override fun onCompleted() {
        val activity = target as StartActivity
        // Ad-free users skip all ad setup. Otherwise the manager is initialized before the preload
        // and the follow-up load run.
        if (!ConsentChecker.get(activity).isAdFree()) {
            AdManager.initialize()
            AdManager.load(AdLoadMode.PRELOAD)
            AdManager.loadNext()
        }
    }

    override fun onAdShow() {
        // For kind 6, a pending jump takes priority over showing the ad container, and nothing
        // happens once the activity is closing. Kinds other than 6, 22 and 24 treat target as a
        // FrameLayout. A target of another type makes the cast throw, the catch swallows it, and
        // so a kind-2 handler does nothing.
        when (kind) {
            6 -> {
                val activity = target as VideoOpenActivity
                if (!activity.isClosing()) {
                    if (activity.pendingJump) {
                        activity.jumpNext()
                    } else {
                        (activity.binding as ActivityVideoOpenBinding).clAd.visibility = View.VISIBLE
                    }
                }
            }
            22, 24 -> {}
            else -> try {
                (target as FrameLayout).visibility = View.VISIBLE
            } catch (_: Exception) {
            }
        }
    }

    override fun onAdReady() {
        // Kind 6 also needs the app in the foreground before it jumps or reloads, while kind 24
        // reloads whenever it is not closing. Kinds other than 6 and 24 do nothing here, with no
        // FrameLayout fallback.
        when (kind) {
            6 -> {
                val activity = target as VideoOpenActivity
                if (!activity.isClosing() && BaseApplication.isAppForeground) {
                    if (activity.pendingJump) {
                        activity.jumpNext()
                    } else {
                        activity.reloadNativeAd(true)
                    }
                }
            }
            22 -> {}
            24 -> {
                val activity = target as FocusResultActivity
                if (!activity.isClosing()) {
                    activity.reloadNativeAd(true)
                }
            }
        }
    }

    override fun onAdClose() {
        when (kind) {
            6 -> {
                val activity = target as VideoOpenActivity
                if (!activity.isClosing()) {
                    if (activity.pendingJump) {
                        activity.jumpNext()
                    } else {
                        // With no pending jump, the container follows whether a native ad is still
                        // held, so a close after onDestroy hides it.
                        val hasAd = activity.nativeAd != null
                        (activity.binding as ActivityVideoOpenBinding).clAd.visibility =
                            if (!hasAd) View.GONE else View.VISIBLE
                    }
                }
            }
            22 -> {}
            24 -> {
                val activity = target as FocusResultActivity
                // rlNative and vNative follow the same condition: shown while nativeAd is held,
                // hidden otherwise.
                if (!activity.isClosing()) {
                    (activity.binding as ActivityFocusResultBinding).rlNative.visibility =
                        if (activity.nativeAd != null) View.VISIBLE else View.GONE
                    (activity.binding as ActivityFocusResultBinding).vNative.visibility =
                        if (activity.nativeAd == null) View.GONE else View.VISIBLE
                }
            }
            else -> try {
                (target as FrameLayout).visibility = View.GONE
            } catch (_: Exception) {
            }
        }
    }

    override fun onAdError(code: Int, message: String) {
        (target as NativeAd2).handleAdError(code, message)
    }

    override fun onAdLoaded(ads: AdData) {
        (target as NativeAd2).handleAdLoaded(ads)
    }

    override fun onAdComplete() {
        val session: AdSession2 = target as NativeAd2
        // handleComplete runs before the event type is read, so the type checked is whatever it
        // leaves. Only types 11, 6, 14 and 60 dispatch the pending event: type 6 dispatches, type
        // 7 does not.
        session.handleComplete()
        val tracker = session.tracker
        val type = tracker.eventType
        if (type == 11 || type == 6 || type == 14 || type == 60) {
            session.dispatchEvent(tracker.pendingEvent)
        }
    }

    override fun onAdClicked() {
        (target as NativeAd2).handleClick()
    }

    /** The display listener's click: the same as [onAdClicked]. */
    override fun onAdClicked2() {
        onAdClicked()
    }

    fun applyTrimPaths(path: Path) {
        // Needs target to be an ArrayList, as the kind-19 constructor makes.
        val contents = target as ArrayList<*>
        // Walks from last to first, so with entries [A, B], B's trim is applied to the path before
        // A's. Null entries and entries whose a is true are skipped.
        for (index in contents.size - 1 downTo 0) {
            val trimPath = contents[index] as d3.TrimPathContent?
            if (trimPath != null && !trimPath.a) {
                // The values are divided by 100, 100 and 360 before Lottie applies them as start,
                // end and offset, so 25, 75 and 90 become 0.25, 0.75 and 0.25.
                Utils.applyTrimPathIfNeeded(
                    path,
                    trimPath.d.l() / 100.0f,
                    trimPath.e.l() / 100.0f,
                    trimPath.f.l() / 360.0f
                )
            }
        }
    }

    /**
     * The end time is stamped under the speed object's own lock. When the model has none, a fresh
     * SpeedCalculator is used. Nothing beyond that happens when `target` is null.
     */
    fun taskEnd(task: DownloadTask, cause: EndCause, realCause: IOException?, model: Listener4SpeedAssistExtend.Listener4SpeedModel) {
        var taskSpeed = model.taskSpeed
        if (taskSpeed != null) {
            synchronized(taskSpeed) {
                taskSpeed.endTime = SystemClock.uptimeMillis()
            }
        } else {
            taskSpeed = SpeedCalculator()
        }
        // target must be DownloadCallbacks or null, otherwise this cast throws.
        val callbacks = target as DownloadCallbacks?
        if (callbacks != null) {
            val info = task.info
            if (info != null) {
                info.filename
            }
            task.info?.totalOffset
            task.info?.totalLength
            Objects.toString(realCause)
            realCause?.printStackTrace()
            // A non-null realCause takes the error path whatever `cause` says. The error coroutine
            // runs on BackgroundScope and the remover on MainScope().
            if (realCause != null) {
                BackgroundScope.scope.launch(block = DownloadErrorCoroutine(task, null))
                MainScope().launch(block = DownloadTaskRemover(task, null))
            } else {
                // The cause is matched by ordinal. 0 takes the completion path, 1 and 2 relaunch a
                // file coroutine, 4 resets the status to 0, and any other ordinal does nothing.
                when (cause.ordinal) {
                    0 -> {
                        val absolutePath = task.file?.absolutePath
                        var totalOffset = 0L
                        // A download that wrote no bytes still leaves an empty file at its path,
                        // so the path that is scanned and handed on exists.
                        if ((task.info?.totalOffset ?: 0L) == 0L) {
                            val emptyFile = File(absolutePath)
                            if (!emptyFile.exists()) {
                                emptyFile.createNewFile()
                            }
                        }
                        // The status is set to 4 and the service finishes the task before the
                        // media scan and the notification.
                        DownloadCallbacks.updateStatus(task, taskSpeed, 4)
                        DownloadService.finishTask(task.id)
                        val application: Application = AppContext.application()
                        MediaScannerConnection.scanFile(
                            application,
                            arrayOf(task.file?.absolutePath),
                            null,
                            MediaScanListener(0)
                        )
                        // Failures in the notification work are printed and swallowed, so the
                        // success coroutine below still launches.
                        try {
                            DownloadNotifications.cancel(task.id)
                            val completedInfo = task.info
                            if (completedInfo != null) {
                                totalOffset = completedInfo.totalOffset
                            }
                            val name = task.filename ?: ""
                            val type = PathUtils.fileType(name)
                            AppUtils.formatSize(totalOffset)
                            val url = task.url
                            // Completed-download notifications use ids from 5000 upwards.
                            val notificationId = DownloadNotifications.notificationCount + 5000
                            // The key is the url followed by the filename. With notificationCount
                            // at 0, the first completed download gets id 5000 and the counter
                            // moves to 1, so the next one gets 5001.
                            DownloadNotifications.notificationIds.put(url + name, notificationId)
                            DownloadNotifications.notificationCount++
                            LiveEventBus.get<Any?>(DownloadInfo::class.java.name).post(DownloadInfo(task.url, name, false, 100, ""))
                            if (AppUtils.hasNotificationPermission(false)) {
                                val title = AppContext.context().getString(R.string.download_complete_title)
                                val views: RemoteViews = DownloadNotifications.buildCompletedView(
                                    notificationId,
                                    PathUtils.typeIcon(type),
                                    title,
                                    name
                                )
                                val text = AppContext.application().getString(R.string.download_complete_summary)
                                val notification: Notification =
                                    DownloadNotifications.buildNotification(views, true, text)
                                val manager = NotificationManagerCompat.from(AppContext.application())
                                try {
                                    manager.notify(notificationId, notification)
                                } catch (_: Throwable) {
                                    // Fall back to a plain notification if the custom one fails.
                                    try {
                                        val builder = NotificationCompat.Builder(AppContext.application(), "CHANNEL_DOWNLOAD")
                                        builder.setContentTitle("Notification")
                                        builder.setSmallIcon(R.drawable.download_notify_small_icon)
                                        val fallback: Notification = builder.build()
                                        manager.notify(notificationId, fallback)
                                    } catch (_: Throwable) {
                                    }
                                }
                                // The foreground notification is refreshed only while the service
                                // is running.
                                if (DownloadService.isRunning) {
                                    DownloadService.updateForeground(true)
                                }
                            } else if (!DownloadNotifications.permissionReported) {
                                // Without permission the failure is logged only once, because this
                                // flag stops later completions from logging it again.
                                DownloadNotifications.permissionReported = true
                                EventReporter.log("ZB_push_failed", "nopermission")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Runs on the main scope after the notification work, with the path that
                        // was read before that work began.
                        MainScope().launch(block = DownloadSuccessCoroutine(task, absolutePath, null))
                    }
                    1 -> {
                        val name = task.filename
                        if (name != null) {
                            val url = task.url
                            // With a known filename, the file coroutine is launched again with a
                            // callback built from task, callbacks and speed. With no filename
                            // nothing happens.
                            val callback = DownloadResultCallback(task, callbacks, taskSpeed)
                            BackgroundScope.scope.launch(block = DownloadFileCoroutine(url, name, callback, null))
                        }
                    }
                    2 -> {
                        // The task is first dropped from the service's running set. The relaunch
                        // then uses the callback constructor that takes callbacks, task and speed,
                        // in that order.
                        DownloadService.runningTasks.remove(task.id)
                        val name = task.filename
                        if (name != null) {
                            val url = task.url
                            val callback = DownloadResultCallback(callbacks, task, taskSpeed)
                            BackgroundScope.scope.launch(block = DownloadFileCoroutine(url, name, callback, null))
                        }
                    }
                    4 -> DownloadCallbacks.updateStatus(task, taskSpeed, 0)
                }
            }
        }
    }

    override fun d(key: ByteArray, data: Any?, contentDataUpdates: MessageDigest) {
        // When data is null, nothing is added, not even the key. Otherwise the key goes in, then
        // the int as four bytes in big-endian order (ByteBuffer.allocate's default), so 258 adds
        // 00 00 01 02. The kind-13 buffer is shared, so it is locked and rewound on each call.
        val intPayload = data as Int?
        if (intPayload != null) {
            contentDataUpdates.update(key)
            synchronized(target as ByteBuffer) {
                (target as ByteBuffer).position(0)
                contentDataUpdates.update((target as ByteBuffer).putInt(intPayload).array())
            }
        }
    }

}
