package app.ads

import adcallback.AdListener as UserAdListener
import admodel.AdError2
import admodel.AdInfo
import app.core.OmEventType
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Where one ad session ([AdSession2]) stands: not started, loading, loaded, failed. */
enum class AdStatus {
    OM_NONE,
    OM_PENDING,
    OM_SUCCESS,
    OM_FAILED
}

/**
 * What the mediation strategy hears from one ad session: its load result, its show, close and
 * show failure, and its bid reports.
 */
interface AdListener {
    fun onAdShown(session: AdSession2, item: AdItem) {}

    fun onLoadFailed(session: AdSession2, item: AdItem, code: Int, message: String?) {}

    fun onLoadSuccess(session: AdSession2, item: AdItem) {}

    fun onLoadSuccessAfterTimeout(session: AdSession2) {}

    fun onShowFailed(type: Int, item: AdItem, message: String) {}

    fun onAdClosed(item: AdItem) {}

    fun onBidReported(session: AdSession2) {}

    // The video player's events of a session, passed on as they come.

    fun onRemove(level: String) {}

    fun onLog(type: String) {}

    fun onMessage(type: String) {}

    fun onNotify(text: String, data: String) {}

    fun onCancel(priority: Int) {}

    fun onRecord(delayMs: Double, key: String) {}

    fun onRate(rate: Double) {}

    fun onVolume(volume: Double, timestampMs: Int) {}

    fun onCode(code: Int) {}
}

/**
 * Where a session's video ad has got to: the player's last state ([eventType]), the event held
 * back until the video completes ([pendingEvent]) and the furthest progress reported.
 */
class PlaybackTracker {
    @JvmField var eventType: Int = 0
    @JvmField var pendingEvent: Any? = null
    @JvmField var progress: Double = 0.0

    /** Records [value] when it is further than what was reported before. */
    fun reportProgress(value: Double, config: Any?) {
        if (value > progress) progress = value
    }
}

/** The session listener under the name BannerAd gives it. */
interface PlaylistAdapter : AdListener

/** The outcome of a bid: the result code it ends with and its [price]. */
class AdResult(@JvmField val resultCode: Int, @JvmField val price: Double)

/** The sessions loaded first for a slot (the primary waterfall). */
abstract class PrimaryAdSession(item: AdItem, price: Double, listener: AdListener) :
    AdSession2(item, price, listener)

/** The sessions loaded as backups for a slot. */
abstract class SecondaryAdSession(item: AdItem, price: Double, listener: AdListener) :
    AdSession2(item, price, listener)

/** What a session carries for the code that attached it (a slot or a strategy). */
class SessionAttachment(@JvmField val owner: Any?)

/** Receives the open-measurement style events of a session. */
fun interface OmSession {
    fun onEvent(info: AdInfo)
}

/** Reports the measurement events ([OmEventType]) of the sessions it is given. */
open class OmTracker {
    @JvmField val events = ArrayList<Pair<OmEventType, AdInfo>>()

    open fun reportEvent(type: OmEventType, info: AdInfo) {
        synchronized(events) { events.add(type to info) }
    }
}

/** Holds the measurement tracker of a strategy, when it has one. */
class OmHolder {
    @JvmField var omTracker: OmTracker? = null
}

/**
 * The caller's listener of a shown ad (the slot sets [listener] and attaches the session): the
 * session's show, click, close and failure events reach it here.
 */
class ListenerHub {
    @JvmField var listener: UserAdListener? = null
    @JvmField var session: AdSession2? = null

    /** The facade's banner/native handler (AdEventHandler), when the slot was given one. */
    @JvmField var eventCallback: adcallback.AdEventCallback? = null

    fun attach(session: AdSession2) {
        this.session = session
        val user = session.userListener
        if (user is UserAdListener) listener = user
        if (user is adcallback.AdEventCallback) eventCallback = user
    }

    fun onShown(info: AdInfo) {
        listener?.onAdImpression(info)
        listener?.onRewardShown(info)
        eventCallback?.onAdImpression(info)
        eventCallback?.onAdShown(info)
    }

    fun onClicked(info: AdInfo) {
        listener?.onRewardClicked(info)
        eventCallback?.onAdClick(info)
    }

    fun onClosed(info: AdInfo) {
        listener?.onAdClose()
        eventCallback?.onAdClosed(info, null)
    }

    fun onShowFailed(message: String) {
        listener?.onError(session, AdError2(message, false))
        eventCallback?.onError(session, AdError2(message, false))
    }
}

/** A load that took longer than the session allows fails as a timeout. */
class LoadTimeoutTask(private val session: AdSession2, private val mode: Int) : TimerTask() {
    override fun run() {
        session.reportLoadFailure(-10002, "ERROR_LOAD_TIMEOUT")
    }
}

/** Waits for a network's SDK init: the session loads on success and fails otherwise. */
class PlatformInitCallback(private val session: AdSession2, private val mode: Int) {
    fun onInitSuccess() {
        session.startLoad()
    }

    fun onInitFailed(message: String?) {
        session.reportLoadFailure(-10004, message ?: "ERROR_PLATFORM_INIT")
    }
}

/** Tells the listeners of [session] that it was clicked (kind 1) or shown (kind 2). */
class SessionEventTask(
    private val session: AdSession2,
    private val continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = session.eventInfo
        if (kind == 1) session.listenerHub.onClicked(info) else session.listenerHub.onShown(info)
        session.omSession?.onEvent(info)
    }
}

/** Tells the listeners of [session] that its ad of [adType] closed (kind 0) or made an impression. */
class AdCodeEventTask(
    private val adType: Int,
    private val session: AdSession2,
    private val continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = session.eventInfo
        if (kind == 0) session.listenerHub.onClosed(info) else session.omSession?.onEvent(info)
    }
}

/** Tells the listeners of [session] that showing its ad failed. */
class PlayErrorEventTask(
    private val session: AdSession2,
    private val adType: Int,
    private val message: String,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        session.listenerHub.onShowFailed(message)
    }
}

/** Passes a bid price of [session] on to its measurement listener. */
class BidPriceEventTask(
    private val session: AdSession2,
    private val price: Double,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        session.omSession?.onEvent(session.eventInfo)
    }
}

/** Passes a bid result of [session] on to its measurement listener. */
class BidResultEventTask(
    private val session: AdSession2,
    private val result: AdResult,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        session.omSession?.onEvent(session.eventInfo)
    }
}
