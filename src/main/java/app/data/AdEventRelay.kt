/*
 * Routes callbacks from many unrelated sources through one class, whose two untyped fields, host
 * and delegate, are cast to whatever each callback expects. The sources are reward and
 * interstitial ad events, search submits, SQL argument binding, transport stream program tables,
 * camera repository and session futures, action mode hooks, analytics bundles and animation
 * frames. Each instance is built by one constructor, and only the callbacks matching what it was
 * given can run; any other callback fails at its cast. The interstitial load path works out an
 * eCPM for the top ad, rejects repeated or custom-tagged loads, records the bid and hands the ad
 * to the load gate. The show, click, close and error callbacks forward to the same loader.
 */
package app.data

import camera.ChannelHolder
import camera.SurfaceClosedError
import camera.SurfaceTarget

import app.ads.LoadGate
import app.ads.InterstitialLoader
import app.ads.AdEventTracker
import app.ads.AdLoadRecord
import app.ads.AdHelper
import ads.AdManager
import ads.AdEventType
import ads.AdCloseCallback
import ads.AdReporter

import adbase.BaseAdLoader
import adcore.AdError2
import adcore.AdInfo
import adlisteners.AdListener
import adutil.ResultKt
import actionmode.ActionModeCompat
import animation.FrameInfo
import animvalue.AnimatedValue
import app.analytics3.EventReporter
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.InitializationException
import app.focus.CameraStateError
import app.startup2.ActionInvoker
import app.ui.base.AdHostContext
import bits.BitReader
import camera2.Camera2Impl
import camera2.CameraFactory
import camera2.CaptureSession
import collection.SimpleMap
import compatui.AnimationEndListener
import compatui.CompatDelegate
import crash.AnalyticsEventReceiver
import eventlog.AdClickHandler
import extractor.OutputSink
import futures.ResultListener
import logging.LogHelper
import androidx.media3.common.util.ParsableByteArray
import mediautil.TimestampSource
import androidx.core.internal.view.SupportMenu
import androidx.appcompat.view.menu.MenuWrapperICS
import rewardui.RewardAdCallback
import runnables.IndexedRunnable
import androidx.sqlite.db.SupportSQLiteProgram
import sqlite.StatementBinder
import state.BooleanFlag
import tasks.DeferredTask
import tracking.ClickTracker
import tsparser.SectionParser
import tsparser.StreamListener
import tsparser.TrackIdSource
import tsparser.TransportStreamParser
import tsreader.ProgramTableReader
import util.PathUtils
import viewcompat.InsetsHelper
import viewcompat.ViewHelper
import voice.KeyProvider

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.ActionMode
import android.view.Menu
import androidx.sqlite.db.SimpleSQLiteQuery

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.anythink.network.admob.AdmobATInterstitialAdapter
import com.web.devbroodyy.max.browser.ui.web.widget.FakeSearchInputBar

import java.util.Objects
import java.util.concurrent.CancellationException

// Shared callback holder: what host and delegate contain depends on the constructor used
// and on which of the implemented callbacks the instance serves.
open class AdEventRelay : KeyProvider, AdListener, ATInterstitialListener,
    StreamListener, ResultListener, StatementBinder {
    /**
     * Set by the constructors and cast by each method: a BooleanFlag, InterstitialLoader, String
     * key, BitReader, lock object, FrameInfo, FileDatabase, CaptureSession or search bar.
     */
    var host: Any? = null
    /**
     * Partner of host, cast per method: a reward close callback, String key, SQL argument array,
     * TransportStreamParser, LinkedHashMap, Context, AnimatedValue, CompatDelegate, AdClickHandler
     * or Camera2Impl.
     */
    var delegate: Any? = null

    /**
     * A null info reports an empty ad unit id. The click time comes from elapsedRealtime, which
     * counts from boot and does not move with wall-clock changes.
     */
    override fun onRewardClicked(adInfo: AdInfo?) {
        AdManager.countAdEvent(AdEventType.CLICK)
        EventReporter.trackEvent("Ad_reward_click", adInfo?.adUnitId ?: "")
        val tracker = EventReporter.requestHeaders.tracker as ClickTracker
        ClickTracker.recordClick(tracker, adInfo?.adUnitId ?: "")
        AdManager.lastRewardShowTime = SystemClock.elapsedRealtime()
    }

    /**
     * Ends the showing state as onAdClose does. A present close callback is used as a
     * RewardAdCallback and told it was dismissed, and the error code is reported as text.
     */
    override fun onAdShowSuccess(adInfo: AdInfo?, err: AdError2) {
        (host as BooleanFlag).value = true
        AdManager.adShowing = false
        val callback = delegate as AdCloseCallback?
        if (callback != null) {
            (callback as RewardAdCallback).onDismissed()
        }
        EventReporter.trackEvent("ZB_insertsf", err.code.toString())
    }

    /**
     * The flag is set back to true and adShowing is cleared before the callback runs. The dialog
     * is dismissed only while the activity is not closing, but the deferred task carrying the
     * callback's action and payload is queued in either case.
     */
    override fun onAdClose() {
        (host as BooleanFlag).value = true
        AdManager.adShowing = false
        val cb = delegate as AdCloseCallback?
        if (cb != null) {
            val rewardCallback = cb as RewardAdCallback
            val activity = rewardCallback.activity
            if (!activity.isClosing()) {
                rewardCallback.dialog.dismissAllowingStateLoss()
            }
            activity.runTask(DeferredTask(rewardCallback.action, activity, rewardCallback.payload, 8))
        }
    }

    /**
     * A null info produces no report.
     */
    override fun onAdImpression(adInfo: AdInfo?) {
        if (adInfo != null) {
            AdReporter.report(adInfo)
        }
    }

    /**
     * The flag is set to false here and back to true on close or dismiss. The show start time and
     * the activity's reset rewardState are set before adShowing turns true.
     */
    override fun onRewardShown(adInfo: AdInfo?) {
        (host as BooleanFlag).value = false
        AdManager.countAdEvent(AdEventType.SHOW)
        AdManager.markShown()
        EventReporter.trackEvent("Ad_reward_show", adInfo?.adUnitId ?: "")
        AdManager.rewardShowStartTime = SystemClock.elapsedRealtime()
        val callback = delegate as AdCloseCallback?
        if (callback != null) {
            (callback as RewardAdCallback).activity.rewardState = 0
        }
        AdManager.adShowing = true
    }

    /**
     * Returns null when host is null; any host other than a String fails the cast.
     */
    override fun getAdKey(): String? = host as String?

    override fun onInterstitialAdLoaded() {
        // Handles a finished interstitial load. host must be the InterstitialLoader and delegate
        // the String key checked against earlier loads.
        val self = host as InterstitialLoader
        val interstitial = self.adObject as ATInterstitial?
        val status = interstitial?.checkAdStatus()
        val topInfo = status?.aTTopAdInfo

        // Stays 0.0 when the SDK gives no top ad info.
        var ecpm = 0.0
        var bidPrice: Double
        if (topInfo != null) {
            ecpm = topInfo.getEcpm()
            val network = ResultKt.networkType(topInfo.getNetworkFirmId())
            // Only network type 4 looks for a more exact value. Other networks keep the SDK's eCPM
            // and a bid price of 0.0.
            if (network != 4) {
                bidPrice = 0.0
            } else {
                // Reads the private field named a by reflection and, when it is an
                // AdmobATInterstitialAdapter with unit group info, reads that object's double
                // field named M. A missing field or access error is printed and leaves ecpm at
                // 0.0.
                runCatching {
                    val adapterField = topInfo.javaClass.getDeclaredField("a")
                    adapterField.isAccessible = true
                    val adapter = adapterField.get(topInfo)
                    if (adapter is AdmobATInterstitialAdapter) {
                        val unitGroupInfo = adapter.unitGroupInfo
                        if (unitGroupInfo != null) {
                            val mField = unitGroupInfo.javaClass.getDeclaredField("M")
                            mField.isAccessible = true
                            ecpm = mField.getDouble(unitGroupInfo)
                        } else {
                            ecpm = 0.0
                        }
                    } else {
                        ecpm = 0.0
                    }
                }.onFailure { t ->
                    t.printStackTrace()
                    ecpm = 0.0
                }
                // Written as !(ecpm > 0.0), so it also catches NaN. Example: reflection yields 0.0
                // and lastBid1 is 2.3, so ecpm and bidPrice become 2.3. With lastBid1 at 0.0,
                // estimateEcpm runs with the placement id and the constants 10.5 and 100.5.
                if (!(ecpm > 0.0)) {
                    val lastBid = self.lastBid1
                    ecpm = if (lastBid > 0.0) lastBid else ResultKt.estimateEcpm(topInfo.getPlacementId(), 10.5, 100.5)
                }
                bidPrice = ecpm
            }
        } else {
            bidPrice = ecpm
        }

        // Runs before the checks below, so even a load rejected next keeps this eCPM.
        self.setEcpm(ecpm)
        val map = AdHelper.INSTANCE.getSetting(26)
        // A key already present in setting 26's loadedKeys fails the load with -10009 and stops
        // here.
        if (map is AdLoadRecord && (delegate as String?) in map.loadedKeys) {
            self.onLoadFailed(-10009, "ERROR_LOAD_TWICE_ERROR")
            return
        }
        // A missing top info fails only after the repeat check, with code 2.
        if (topInfo == null) {
            self.onLoadFailed(2, "load failed")
            return
        }
        val extMap = topInfo.getExtInfoMap()
        // An ad whose ext info has custom equal to admob clears the loader's channel and ad cache,
        // then fails with code 3.
        if (extMap?.get("custom")?.toString() == "admob") {
            self.clearChannel(self.channel)
            self.clearAdCache()
            self.onLoadFailed(3, "load failed custom")
            return
        }
        val mapW = AdHelper.INSTANCE.getSetting(26)
        if (mapW is AdLoadRecord) {
            // Only loads that passed every check add their bidResponse to loadedKeys.
            mapW.loadedKeys.add(self.bidResponse)
        }
        val adNetworkId = topInfo.getNetworkFirmId()
        // Network firm 2 keeps the bid price worked out above. Any other firm replaces it with the
        // SDK's eCPM; for example, firm 5 with a top eCPM of 1.2 bids 1.2.
        if (adNetworkId == 2) {
            self.setBidPrice(bidPrice)
        } else {
            bidPrice = topInfo.getEcpm()
            self.setBidPrice(topInfo.getEcpm())
        }
        (self.cache as AdEventTracker).onLoaded(self.adFormat, topInfo, bidPrice)
        // The gate receives the final bid price, the loader itself and an ActionInvoker built with
        // the value 19.
        val placementId = self.placementId
        val adObj = self.adObject as ATInterstitial?
        val channelHandle = self.channel
        val remoteCallback = ActionInvoker(self, 19)
        val key = delegate as String?
        (self.loadGate as LoadGate).submit(key, placementId, adObj, topInfo, channelHandle, bidPrice, self, remoteCallback)
    }

    /**
     * The load is marked finished before the failure is reported. A null or non-numeric code
     * becomes 100; for example, "3001" gives 3001 and "abc" gives 100.
     */
    override fun onInterstitialAdLoadFail(err: AdError?) {
        val self = host as InterstitialLoader
        BaseAdLoader.markLoadFinished(self)
        var code = 100
        try {
            val c = err?.code
            if (c != null) code = Integer.parseInt(c)
        } catch (_: Exception) {}
        self.onLoadFailed(code, err?.desc)
    }

    /**
     * Forwards clicks to the loader.
     */
    override fun onInterstitialAdClicked(info: ATAdInfo?) {
        (host as InterstitialLoader).onAdClicked()
    }

    /**
     * The load gate is reset before the loader is told of the show. The revenue from the info
     * snapshot goes to the tracker, and the full snapshot goes to onImpression.
     */
    override fun onInterstitialAdShow(info: ATAdInfo?) {
        val self = host as InterstitialLoader
        (self.loadGate as LoadGate).reset()
        self.onAdShown()
        val payload = ResultKt.snapshot(info)
        (self.cache as AdEventTracker).onShown(info, payload.revenue)
        self.onImpression(payload)
    }

    /**
     * Every close is passed on with 0.
     */
    override fun onInterstitialAdClose(info: ATAdInfo?) {
        (host as InterstitialLoader).onAdClosed(0)
    }

    override fun onInterstitialAdVideoStart(info: ATAdInfo?) {}
    override fun onInterstitialAdVideoEnd(info: ATAdInfo?) {}

    /**
     * Uses the same fallback as load failures: a missing or non-numeric code becomes 100.
     */
    override fun onInterstitialAdVideoError(err: AdError?) {
        val code = err?.code?.toIntOrNull() ?: 100
        val desc = err?.desc
        (host as InterstitialLoader).onShowFailed(code, desc)
    }

    override fun applyStatement(statement: SupportSQLiteProgram) {
        // The arguments come from delegate, and the SQL text from host; both are set by the String
        // constructors.
        SimpleSQLiteQuery.bind(statement, delegate as Array<Any?>?)
    }

    /**
     * Attaching a stream does nothing here.
     */
    override fun onStreamAttached(stream: TimestampSource, format: OutputSink, listener: TrackIdSource) {}

    /**
     * Parses an MPEG-TS program association section. It returns unless the table id is 0 and the
     * section syntax bit is set, then skips the remaining header bytes. Each 4-byte entry after
     * that is one program.
     */
    override fun parsePackets(buf: ParsableByteArray) {
        if (buf.readUnsignedByte() != 0) return
        val b = buf.readUnsignedByte()
        if ((b and 0x80) == 0) return
        buf.skipBytes(6)
        val bytesLeft = buf.bytesLeft()
        val pidsCount = bytesLeft / 4
        val stream = delegate as TransportStreamParser
        for (i in 0 until pidsCount) {
            // Each entry holds a 16-bit program number, 3 reserved bits and a 13-bit PID. For
            // example, bytes 00 01 E1 00 give program 1 and PID 256.
            val hdr = host as BitReader
            buf.readBytes(hdr.data, 0, 4)
            hdr.setPosition(0)
            val programNumber = hdr.readBits(16)
            hdr.skipBits(3)
            // Program 0 points to the network PID, which is skipped without a reader.
            if (programNumber == 0) {
                hdr.skipBits(13)
            } else {
                val pid = hdr.readBits(13)
                // A PID that already has a reader is not added or counted again, so remainingPmts
                // counts only new tables.
                if (stream.readers.get(pid) == null) {
                    stream.readers.put(pid, SectionParser(ProgramTableReader(stream, pid)))
                    stream.remainingPmts++
                }
            }
        }
        // Unless mode is 2, the reader on PID 0 is dropped after one table has been read.
        if (stream.mode != 2) stream.readers.remove(0)
    }

    /**
     * The event is sent on every submit, even an empty one. A text of spaces only is not empty, so
     * onSearch receives an empty string.
     */
    override fun submitSearchText(text: String) {
        EventReporter.sendExtraTypeEvent("ZB_mic_type_sus", null)
        if (text.isNotEmpty()) {
            (host as FakeSearchInputBar).listener?.onSearch(text.trim())
        }
    }

    /**
     * Copies the map values under the lock held in host, in insertion order, so the caller can
     * iterate the copy while the map keeps changing.
     */
    fun snapshotValues(): LinkedHashSet<Any?> {
        synchronized(host!!) {
            return LinkedHashSet((delegate as LinkedHashMap<*, *>).values)
        }
    }

    /**
     * Null or non-AdHostContext contexts are ignored.
     */
    override fun release() {
        val ctx = delegate as Context?
        if (ctx is AdHostContext) {
            ctx.releaseAds()
        }
    }

    /**
     * Ignores the frame and returns delegate. Subclasses can override this to compute a value from
     * the frame.
     */
    open fun getResult(frame: FrameInfo): Any? {
        val manager = delegate as AnimatedValue?
        return manager
    }

    fun buildResult(
        startFrame: Float,
        endFrame: Float,
        startValue: Any?,
        endValue: Any?,
        linearProgress: Float,
        interpolatedProgress: Float,
        overallProgress: Float,
    ): Any? {
        // The single FrameInfo in host is overwritten on every call. A result that keeps a
        // reference to it will see the values of later frames.
        val fm = host as FrameInfo
        fm.startFrame = startFrame
        fm.endFrame = endFrame
        fm.startValue = startValue
        fm.endValue = endValue
        fm.linearProgress = linearProgress
        fm.interpolatedProgress = interpolatedProgress
        fm.overallProgress = overallProgress
        return getResult(fm)
    }

    /**
     * The ids are copied so iteration keeps their order. Entries added before a CameraUnavailableException
     * stay in the map.
     */
    @Throws(InitializationException::class)
    fun putAllEntries(other: CameraFactory) {
        // Uses the same lock as snapshotValues, so a snapshot taken from this instance cannot run
        // in the middle of the fill.
        synchronized(host!!) {
            try {
                for (key in LinkedHashSet(other.availableCameraIds)) {
                    LogHelper.isLoggable(3, "CameraRepository")
                    (delegate as LinkedHashMap<String, Any?>)[key] = other.getCamera(key)
                }
            } catch (e: CameraUnavailableException) {
                throw InitializationException(e)
            }
        }
    }

    fun prepareActionMode(actionMode: ActionModeCompat, menu: SupportMenu): Boolean {
        // Insets are requested before the menu is prepared.
        InsetsHelper.requestApplyInsets((delegate as CompatDelegate).subDecor)
        val self = host as FileDatabase
        val w = self.getActionModeWrapper(actionMode)
        val menuCache = self.menuCache as SimpleMap<Any?, Any?>
        // Each SupportMenu is wrapped once, and repeat prepares reuse the cached MenuWrapperICS.
        var cached = menuCache.get(menu) as Menu?
        if (cached == null) {
            cached = MenuWrapperICS(self.context as Context, menu)
            menuCache.put(menu, cached)
        }
        return (self.callback as ActionMode.Callback).onPrepareActionMode(w, cached)
    }

    /**
     * The callback is told first; then any pending popup show is removed from the decor view.
     */
    fun finishActionMode(actionMode: ActionModeCompat) {
        val self = host as FileDatabase
        val w = self.getActionModeWrapper(actionMode)
        (self.callback as ActionMode.Callback).onDestroyActionMode(w)

        val y = delegate as CompatDelegate
        if (y.actionModePopup != null) {
            y.window.decorView.removeCallbacks(y.showActionModePopup)
        }
        if (y.actionModeView != null) {
            // A running fade is cancelled before a new fade to zero alpha starts, and an end
            // listener is attached to it.
            y.fadeAnimation?.cancel()
            val animBuilder = ViewHelper.animate(y.actionModeView!!)
            animBuilder.alpha(0.0f)
            y.fadeAnimation = animBuilder
            animBuilder.setListener(AnimationEndListener(this, 2))
        }
        // Clearing actionMode comes before the insets and back-callback refresh, so both see that
        // no mode is active.
        y.actionMode = null
        InsetsHelper.requestApplyInsets(y.subDecor)
        y.updateBackCallback()
    }

    fun dispatchAnalyticsEvent(bundle: Bundle) {
        Objects.toString(bundle)
        Log.isLoggable("FirebaseCrashlytics", 2)
        // A bundle without a name is dropped, and missing params become an empty Bundle.
        val evName = bundle.getString("name")
        if (evName != null) {
            val evParams = bundle.getBundle("params") ?: Bundle()
            // Params whose _o value is clx go to the FileDatabase in host; all others go to the
            // AdClickHandler in delegate. A null receiver drops the event.
            val dest: AnalyticsEventReceiver? =
                if ("clx" == evParams.getString("_o")) host as FileDatabase? else delegate as AdClickHandler?
            dest?.onEvent(evName, evParams)
        }
    }

    override fun onFailure(t: Throwable) {
        when (t) {
            is SurfaceClosedError -> {
                // Finds the first active config that holds the closed surface. A task is posted to
                // the main executor only when such a config exists and has an error listener.
                val cam = delegate as Camera2Impl
                val targetGroup = t.surface
                var found: ChannelHolder? = null
                for (w in (cam.attachState.activeConfigs() as Iterable<ChannelHolder>)) {
                    if (w.surfaces().contains(targetGroup)) {
                        found = w
                        break
                    }
                }
                if (found != null) {
                    val executor = PathUtils.mainExecutor()
                    val ref: SurfaceTarget? = found.errorListener
                    if (ref != null) {
                        Throwable()
                        cam.debugLog("Posting surface closed")
                        executor.execute(IndexedRunnable(8, ref, found))
                    }
                }
            }
            is CancellationException -> {
                (delegate as Camera2Impl).debugLog("Unable to configure camera cancelled")
            }
            else -> {
                val cam = delegate as Camera2Impl
                // Only state 9 records a CameraStateError, built with 4 and the throwable.
                val stateBeforeFail = cam.state
                if (stateBeforeFail == 9) {
                    val failureInfo = CameraStateError(4, t)
                    cam.setState(stateBeforeFail, failureInfo, true)
                }
                Objects.toString(delegate as Camera2Impl?)
                LogHelper.logError("Camera2CameraImpl")
                val cam2 = delegate as Camera2Impl
                // The capture session is reset only when the failed session in host is still
                // current, so a failure from an old session leaves a newer one running.
                if (cam2.currentSession === host as CaptureSession?) {
                    cam2.resetCaptureSession()
                }
            }
        }
    }

    override fun onSuccess(result: Any?) {
        val cam = delegate as Camera2Impl
        // Moves to state 10 only when the tracker status is 2 and the state is 9.
        if (cam.stateTracker.status == 2 && cam.state == 9) {
            (delegate as Camera2Impl).transitionTo(10)
        }
    }

    /**
     * Leaves both fields null.
     */
    constructor()

    constructor(sink: Any?, payload: Any?) {
        host = sink
        delegate = payload
    }

    /**
     * Assigns the same fields as the two-argument constructor; the Boolean only tells the two
     * overloads apart.
     */
    constructor(payload: Any?, sink: Any?, swapped: Boolean) {
        delegate = payload
        host = sink
    }

    /**
     * The SQL text alone, with a null argument array.
     */
    constructor(format: String) : this(format, null as Array<Any?>?)

    constructor(format: String, args: Array<Any?>?) {
        host = format
        delegate = args
    }

    constructor(kind: Int) {
        // Kind 8 holds one FrameInfo for buildResult. Any other kind gets a lock object and a
        // LinkedHashMap for putAllEntries and snapshotValues.
        when (kind) {
            8 -> {
                host = FrameInfo(0)
                delegate = null
            }
            else -> {
                host = Any()
                delegate = LinkedHashMap<Any?, Any?>()
                HashSet<Any?>()
            }
        }
    }
}
