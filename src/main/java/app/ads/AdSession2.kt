/*
 * Tracks one ad load-and-show attempt. startLoad checks connectivity, arms a load timeout and
 * builds the parameter map for the subclass's doLoad; the report methods are then called back as
 * the ad loads, shows, is clicked, closes or bids. Each outcome sends a mediation or event report
 * tagged with sessionId, calls listener, and mostly launches a task on the main dispatcher. status
 * goes from OM_PENDING to OM_SUCCESS or OM_FAILED, and startTime, successTime and showStartTime
 * feed later durations, so startLoad must precede the load reports, and reportAdShown must precede
 * reportClick and reportClose.
 */
package app.ads

import android.content.Context
import android.net.ConnectivityManager
import admodel.AdInfo
import app.data.AdItem
import app.report.EventReporter
import app.session.SessionAttachment
import app.util.MapFactory
import app.report.EventJson as p_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.Timer
import java.util.UUID
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Subclasses supply load, doLoad and destroy. When price is above zero, startLoad adds it to the
 * load parameters.
 */
abstract class AdSession2(@JvmField val adInfo: AdItem, val price: Double, var listener: AdListener) {
    var attachment: SessionAttachment? = null
    val eventInfo: AdInfo
    /**
     * 20,000 ms (20 s) after startLoad, the pending timer fires LoadTimeoutTask unless a load
     * report cancels it first.
     */
    val loadTimeoutMs: Long = 20000
    var startTime: Long = 0
    val pollIntervalMs: Long = 5000
    val sessionId: UUID = UUID.randomUUID()
    var showStartTime: Long = 0
    var successTime: Long = 0
    /**
     * Starts at OM_NONE and startLoad sets OM_PENDING. After that, only reportLoadSuccess,
     * reportLoadFailure and failUnsupportedPlatform change it.
     */
    var status = AdStatus.OM_NONE
    var delayTimer: Timer? = null
    /**
     * How long a loaded ad counts as fresh in isExpired. The default is 3,000,000 ms (50 min);
     * init or setResultCode raise it to 13,800,000 ms (230 min) for category 5.
     */
    var timeoutMs: Long = 3000000
    var pendingTimer: Timer? = null

    /** The item this session loads, as the slots read it. */
    @JvmField
    val adItem: AdItem = adInfo

    /** The network adapter that loaded this session's ad, once there is one. */
    @JvmField
    var agent: AdAdapter2? = null

    /** The measurement listener of this session. */
    @JvmField
    var omSession: OmSession? = null

    /** The caller's listener of the shown ad (set by the slot that shows it). */
    @JvmField
    var userListener: Any? = null

    /** The item of this session, under the names the cache readers use. */
    val item: AdItem get() = adInfo
    val instance: AdItem get() = adInfo

    /** Passes this session's show events on to [userListener]. */
    @JvmField
    val listenerHub = ListenerHub()

    /** A show that could not start: reported like a failed play. */
    fun reportShowError(adType: Int, message: String) = reportPlayError(adType, message)

    abstract fun load()

    init {
        // eventInfo is a copy taken at construction, so a later resultCode must be written to both
        // it and adInfo, as setResultCode and reportShow do.
        this.eventInfo = AdInfo(adInfo.id, adInfo.placementId, adInfo.adFormat, adInfo.category, adInfo.resultCode)
        // Category 5 on platform 4 keeps a loaded ad for 13,800,000 ms instead of 3,000,000.
        if (adInfo.category == 5 && adInfo.platformId == 4) {
            timeoutMs = 13800000
        }
        adInfo.bindInfo(false, eventInfo)
    }

    fun reportAdShown() {
        // reportClick and reportClose subtract showStartTime to get the time from show to click or
        // close.
        showStartTime = System.currentTimeMillis()
        cancelDelayTimer()
        val sid = sessionId.toString()
        MediationReport.reportShowResult(1, adInfo, sid)
        listener.onAdShown(this, adInfo)
        GlobalScope.launch(
            Dispatchers.Main,
            block = SessionEventTask(this, null, 2)
        )
    }

    fun reportImpression(adType: Int) {
        GlobalScope.launch(
            Dispatchers.Main,
            block = AdCodeEventTask(adType, this, null, 1)
        )
    }

    fun cancelDelayTimer() {
        delayTimer?.cancel()
        delayTimer = null
    }

    fun isSuccess(): Boolean {
        return status == AdStatus.OM_SUCCESS
    }

    fun startLoad() {
        status = AdStatus.OM_PENDING
        val context = AdSdkGlobals.getAppContext()
        var isNetworkAvailable = false
        if (context != null) {
            try {
                isNetworkAvailable = (context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                    .activeNetworkInfo?.isAvailable ?: false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // With no network the load ends here through reportLoadFailure. That method sees
        // OM_PENDING, so it marks OM_FAILED and notifies the listener; startTime is set only after
        // this check.
        if (!isNetworkAvailable) {
            reportLoadFailure(-10001, "ERROR_NO_NETWORK")
            return
        }
        // Base for the load cost in whole seconds that reportLoadSuccess and reportLoadFailure
        // send.
        startTime = System.currentTimeMillis()
        if (status == AdStatus.OM_PENDING) {
            // Any earlier timer is cancelled, so only one load timeout is armed at a time.
            pendingTimer?.cancel()
            val timer = Timer()
            pendingTimer = timer
            timer.schedule(
                LoadTimeoutTask(this, 0),
                loadTimeoutMs
            )
        }
        // The keys "owh_tbiu", "HTN_Arm5" and "CN8fOI1n" are always present; a bid token or a
        // positive price fills them below.
        val params = MapFactory.of("owh_tbiu", "", "HTN_Arm5", "")
        params["CN8fOI1n"] = ""
        val adPlatformInfo = adInfo.bidPayload
        if (adPlatformInfo != null) {
            val it2 = adPlatformInfo.token
            if (it2 != null) {
                params["owh_tbiu"] = it2
            }
        }
        if (adInfo.extraData.isNotEmpty()) {
            params["data1"] = adInfo.extraData
        }
        if (price > 0.0) {
            // The price is multiplied by 100 and rounded up. For example, 1.234 becomes 123.4 and
            // then "124", and 0.5 becomes "50".
            params["HTN_Arm5"] = BigDecimal.valueOf(price).movePointRight(2).setScale(0, RoundingMode.CEILING).toInt().toString()
            params["CN8fOI1n"] = price.toString()
        }
        // Only platform 6 receives the item itself under "ad_info".
        if (adInfo.platformId == 6) {
            params["ad_info"] = adInfo
        }
        params["r7kr"] = adInfo.placementId
        val config = AdSdkGlobals.getPlacementConfig(adInfo.placementId)
        // A placement without a config gets strategy "0".
        params["strategy"] = (config?.strategy ?: "0")
        // Every report of this session carries the same sessionId.
        params["l467"] = sessionId.toString()
        doLoad(params)
    }

    abstract fun doLoad(map: HashMap<String, Any?>)

    fun failUnsupportedPlatform() {
        // A registered platform is initialized with PlatformInitCallback instead of failing. Only
        // an unknown platform ends the load with -10003, and the timeout is stopped first.
        val handler = AdHelper.instance.getPlatform(adInfo.platformId)
        if (handler != null) {
            handler.initialize(PlatformInitCallback(this, 1))
        } else {
            pendingTimer?.cancel()
            pendingTimer = null
            status = AdStatus.OM_FAILED
            listener?.onLoadFailed(
                this,
                adInfo,
                -10003,
                "ERROR_NOT_SUPPORTED_PLATFORM"
            )
        }
    }

    fun setResultCode(adCode: Int) {
        // The code is written to both the item and eventInfo to keep them in step. Category 5 with
        // code 4 lengthens expiry to 13,800,000 ms, and a later code never shortens it back.
        adInfo.resultCode = adCode
        eventInfo.resultCode = adCode
        if (adInfo.category == 5 && adCode == 4) {
            timeoutMs = 13800000
        }
    }

    abstract fun destroy()

    fun reportLoadFailure(errCode: Int, errMsg: String?) {
        pendingTimer?.cancel()
        pendingTimer = null
        // Only a load still OM_PENDING is reported and failed. A second failure, or a failure
        // after success, only clears the timer.
        if (status == AdStatus.OM_PENDING) {
            // Whole seconds, truncated: for example, 2,900 ms gives 1.
            val cost = ((System.currentTimeMillis() - startTime) / 1000)
            MediationReport.reportLoadResult(
                cost,
                0,
                adInfo,
                sessionId.toString()
            )
            status = AdStatus.OM_FAILED
            listener.onLoadFailed(this, adInfo, errCode, errMsg)
        }
    }

    fun reportLoadSuccess() {
        pendingTimer?.cancel()
        pendingTimer = null
        val cost = (System.currentTimeMillis() - startTime) / 1000
        MediationReport.reportLoadResult(cost, 1, adInfo, sessionId.toString())
        // successTime starts the expiry window of isExpired and the load-to-click time measured in
        // reportClick.
        successTime = System.currentTimeMillis()
        val listen = listener
        // Success is reported and OM_SUCCESS is set in either branch. A load no longer pending,
        // for example one already failed, gets onLoadSuccessAfterTimeout instead of onLoadSuccess.
        if (status == AdStatus.OM_PENDING) {
            status = AdStatus.OM_SUCCESS
            listen.onLoadSuccess(this, adInfo)
        } else {
            status = AdStatus.OM_SUCCESS
            listen.onLoadSuccessAfterTimeout(this)
        }
    }

    open fun isExpired(): Boolean {
        // Returns false before any successful load. With the 3,000,000 ms default, a success at
        // time t counts as expired from t + 3,000,000 on.
        return successTime > 0 && System.currentTimeMillis() - successTime >= timeoutMs
    }

    fun reportPlayError(adType: Int, errMsg: String) {
        cancelDelayTimer()
        // Reports a failed show (result 0), then passes the ad type and message to the listener
        // and to PlayErrorEventTask.
        MediationReport.reportShowResult(
            0,
            adInfo,
            sessionId.toString()
        )
        listener.onShowFailed(adType, adInfo, errMsg)
        GlobalScope.launch(
            Dispatchers.Main,
            block = PlayErrorEventTask(this, adType, errMsg, null)
        )
    }

    fun reportClose(adType: Int) {
        // Milliseconds from reportAdShown to the close.
        val dur = (System.currentTimeMillis() - showStartTime)
        val sid = sessionId.toString()
        val e = p_2()
        e.b("yy3j", "ad_close")
        e.a(
            System.currentTimeMillis(),
            "timestamp"
        )
        e.b("lilc", AdSdkGlobals.channelName)
        e.a(adInfo.sequenceId, "j1x6")
        e.a(adInfo.platformId, "ozpn")
        e.a(adInfo.category, "yr5e")
        e.a(adInfo.category, "nxmu")
        e.b("zlwy", adInfo.tag)
        e.a(adInfo.resultCode, "f3k0")
        e.a(
            MediationReport.placementValue(adInfo.placementId),
            "r7kr"
        )
        e.a(dur, "close_time")
        e.b("l467", sid)
        // Events are sent only when a tracker is set. The listener and the task still run without
        // one.
        if (AdSdkGlobals.eventTracker != null) {
            EventReporter.report(e)
        }
        listener.onAdClosed(adInfo)
        GlobalScope.launch(
            Dispatchers.Main,
            block = AdCodeEventTask(adType, this, null, 0)
        )
    }

    fun reportBid(bidPrice: Double) {
        this is PrimaryAdSession || this is SecondaryAdSession
        // The bid price is applied to the item and eventInfo before the bid result of 0 is
        // reported.
        adInfo.applyPrice(bidPrice, eventInfo)
        MediationReport.reportBidResult(
            0,
            adInfo,
            sessionId.toString()
        )
        listener.onBidReported(this)
        GlobalScope.launch(
            Dispatchers.Main,
            block = BidPriceEventTask(this, bidPrice, null)
        )
    }

    fun reportClick() {
        val dur = (System.currentTimeMillis() - showStartTime)
        val app = AdSdkGlobals.application
        // The click time and the clicked item are kept globally as the last click.
        AdSdkGlobals.lastClickTime = System.currentTimeMillis()
        AdSdkGlobals.lastClickedAd = adInfo
        val sid = sessionId.toString()
        // Milliseconds from load success to the click.
        val loadToClick = (System.currentTimeMillis() - successTime)
        val ts = System.currentTimeMillis()
        val chan = AdSdkGlobals.channelName
        val qid = adInfo.sequenceId
        val tag = adInfo.category
        val tagName = adInfo.tag
        val price1 = adInfo.resultCode
        val pfm = adInfo.placementId
        val e = p_2()
        e.b("yy3j", "ad_click")
        e.a(ts, "timestamp")
        e.b("lilc", chan)
        e.a(qid, "j1x6")
        val plat = adInfo.platformId
        e.a(plat, "ozpn")
        e.a(tag, "yr5e")
        e.a(tag, "nxmu")
        e.b("zlwy", tagName)
        e.a(price1, "f3k0")
        e.a(MediationReport.placementValue(pfm), "r7kr")
        e.a(dur, "qhsv")
        e.a(loadToClick, "cs4h")
        e.b("l467", sid)
        if (AdSdkGlobals.eventTracker != null) {
            EventReporter.report(e)
        }
        // A click within 2,500 ms of the show also sends "ad_show_click" with the show-to-click
        // time. For example, a click at 1,800 ms sends both events, while one at 3,000 ms sends
        // only "ad_click".
        if (dur < 2500L) {
            val ts0 = System.currentTimeMillis()
            val chan2 = AdSdkGlobals.channelName
            val tag2 = adInfo.category
            val tagName2 = adInfo.tag
            val price2 = adInfo.resultCode
            val pfm2 = adInfo.placementId
            val e2 = p_2()
            e2.b("yy3j", "ad_show_click")
            e2.a(ts0, "timestamp")
            e2.b("lilc", chan2)
            e2.a(adInfo.sequenceId, "j1x6")
            e2.a(plat, "ozpn")
            e2.a(tag2, "yr5e")
            e2.a(tag2, "nxmu")
            e2.b("zlwy", tagName2)
            e2.a(price2, "f3k0")
            e2.a(MediationReport.placementValue(pfm2), "r7kr")
            e2.a(dur, "m559")
            if (AdSdkGlobals.eventTracker != null) {
                EventReporter.report(e2)
            }
        }
        GlobalScope.launch(
            Dispatchers.Main,
            block = SessionEventTask(this, null, 1)
        )
    }

    fun reportShow(bidResult: AdResult) {
        this is PrimaryAdSession || this is SecondaryAdSession
        // The bid result's code replaces the code on the item and on eventInfo, as in
        // setResultCode but without changing expiry.
        val cost = bidResult.resultCode
        adInfo.resultCode = cost
        eventInfo.resultCode = cost
        adInfo.applyPrice(bidResult.price, eventInfo)
        // Only bidding ads on platform 4 report a bid result of 1; all others report 0.
        if (adInfo.platformId == 4 && adInfo.isBidding) {
            MediationReport.reportBidResult(
                1,
                adInfo,
                sessionId.toString()
            )
        } else {
            MediationReport.reportBidResult(
                0,
                adInfo,
                sessionId.toString()
            )
        }
        // For platform 4, the price goes into a history kept per item id. The history comes from
        // the in-memory trackers, else is loaded from PriceHistoryStore, else is created and
        // saved; it is then cached in trackers so later shows skip the store.
        if (adInfo.platformId == 4) {
            val rate = bidResult.price
            val key = adInfo.id
            val map = PriceHistoryStore.trackers
            var info = map[key]
            if (info == null) {
                info = PriceHistoryStore.load(key)
                if (info == null) {
                    info = AdPriceParser(key)
                    PriceHistoryStore.save(key, info)
                }
                map[key] = info
            }
            info.addPrice(rate)
        }
        listener.onBidReported(this)
        GlobalScope.launch(
            Dispatchers.Main,
            block = BidResultEventTask(this, bidResult, null)
        )
    }

    /** The event info of this session, as the slots read it (set up in init, above). */
    @JvmField
    val info: AdInfo = eventInfo

    /** How far this session's video ad has played. */
    @JvmField
    val tracker = PlaybackTracker()

    /** The placement settings the video's progress is reported under. */
    @JvmField
    var adConfig: Any? = null

    /** The video played to its end. */
    fun handleComplete() = tracker.reportProgress(1.0, adConfig)

    /** Sends an event held back until the video completed; a measurement event goes to [omSession]. */
    fun dispatchEvent(event: Any?) {
        // The held event is cleared only if it is this same object, since the check is by
        // identity.
        if (tracker.pendingEvent === event) tracker.pendingEvent = null
        if (event is AdInfo) omSession?.onEvent(event)
    }
}
