package app.ads

import android.content.Context
import com.anythink.core.api.ATAdInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicBoolean

/** The measurement side of a strategy: its [omTracker], when it has one. */
class StrategySession {
    @JvmField
    var omTracker: OmTracker? = null
}

/**
 * A bidding strategy that runs its bid requests as coroutines: the C2S notifies waiting per
 * session id ([bidNotifyMap]), the named completions of its loads ([coroutineDelegates]) and its
 * bid price rule ([isRandomizedBid]: report 60-99 % of the best bid; else the floor).
 */
open class CoroutineOwner(@JvmField val placementId: String) {
    @JvmField val session = StrategySession()
    @JvmField val bidNotifyMap = LinkedHashMap<String, com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify>()
    @JvmField val coroutineDelegates: MutableList<AdRecord> = ArrayList()
    @JvmField var isRandomizedBid = false
    @JvmField var floorPrice = 0.0
    /** The best revenue reported per placement. */
    @JvmField val revenues = HashMap<String, Double>()

    /** The bid to report for [placementId]: the floor, adjusted for the bid tier [tier]. */
    fun computeBidPrice(placementId: String, tier: Int): Double = ScoreTable.score(floorPrice, tier)

    fun reportRevenue(revenue: Double, placementId: String, extra: String) {
        revenues[placementId] = maxOf(revenue, revenues[placementId] ?: revenue)
    }

    /** The resume step of [SuspendWrapper]: ends the waits of this owner's loads. */
    fun suspendRun(arg: Any?, frame: kotlin.coroutines.Continuation<*>): Any? = processAll(frame)

    /** The resume step of [ResumeSuspendState]: completes every pending named load. */
    fun processAll(frame: kotlin.coroutines.Continuation<*>): Any? {
        for (record in coroutineDelegates.toList()) record.complete(Unit)
        return Unit
    }
}

/** A source of bids for one placement: [query] asks for a bid at a floor within a time limit. */
open class AdSource(@JvmField val placementId: String) {
    /** The resume step of [RetryContinuation]; the stand-in networks give no bid (null). */
    open fun query(request: Any?, floor: Double, timeoutMs: Long, frame: kotlin.coroutines.Continuation<*>): Any? = null
}

/** A strategy that loads items one by one with a time limit per item ([loadItem]). */
open class AdSlotLoader(@JvmField val placementId: String) {
    @JvmField val session = StrategySession()
    @JvmField val controller = AdLoadController(placementId, ControllerConfig(0))
    /** Starts the sessions of this loader's items. */
    @JvmField val loader: SessionLoader = controller.loader
    /** The items this loader started, and those whose adapters are on screen. */
    @JvmField val allItems: MutableList<Any> = ArrayList()
    @JvmField val visibleAdaptersList: MutableList<Any> = ArrayList()

    companion object {
        /** Loads [item] of [owner] (the delayed step calls it when its source has not started). */
        @JvmStatic
        fun loadItem(owner: AdSlotLoader, item: AdItem, key: String) {
            val context = AdSdkGlobals.getAppContext() ?: return
            owner.controller.loadItems(context, listOf(item))
        }
    }
}

/** Reloads what [loader] has not in its cache yet. */
suspend fun refreshAdSlot(loader: AdSlotLoader) {
    val context = AdSdkGlobals.getAppContext() ?: return
    loader.controller.loadItems(context, loader.controller.items)
}

/** A load source of an [AdSlotLoader]: [started] once one of its loads ran. */
class AdLoadTask(@JvmField val key: String) {
    @JvmField
    val started = AtomicBoolean(false)
}

/** A session-level strategy (the third kind of the SDK's sessions). */
open class AdSession3(@JvmField val placementId: String) {
    @JvmField val session = StrategySession()
}

/** A request strategy: its measurement holder. */
open class AdRequestTask(@JvmField val placementId: String) {
    @JvmField val omHolder = OmHolder()
}

/** A request holder strategy: its measurement holder. */
open class AdRequestHolder(@JvmField val placementId: String) {
    @JvmField val omHolder = OmHolder()
}

/** The continuation of a video resolve (only passed along with the session event). */
class ResolveVideoContinuation

/** The web-view based ad holder: its two loads run side by side. */
open class WebViewHolder(@JvmField val controller: AdLoadController) {
    @JvmField val firstItems: MutableList<AdItem> = ArrayList()
    @JvmField val secondItems: MutableList<AdItem> = ArrayList()
}

/** One of the two loads of a [WebViewHolder] (kind 0: first items, 1: second items). */
class WebViewTask(
    private val holder: WebViewHolder,
    private val continuation: kotlin.coroutines.Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = AdSdkGlobals.getAppContext() ?: return
        holder.controller.loadItems(context, if (kind == 0) holder.firstItems else holder.secondItems)
    }
}

/** The values the SDK keeps by name (ActionDispatcher puts an item source's value under its record). */
object ItemRegistry {
    private val values = HashMap<String, Any?>()

    @JvmStatic
    @Synchronized
    fun put(name: String, value: Any?) {
        values[name] = value
    }

    @JvmStatic
    @Synchronized
    fun get(name: String): Any? = values[name]
}

/** The TopOn native adapter: the loaded [nativeAd] (also its [value]) and its [ecpm]. */
open class ItemSource(callback: AdCallbackProvider) : AdAdapter2(callback) {
    @JvmField var nativeAd: Any? = null
    @JvmField var ecpm = 0.0

    val value: Any? get() = nativeAd

    override fun isNotReady(): Boolean = nativeAd == null

    override fun onDestroy() {
        nativeAd = null
    }
}

/** The TopOn banner adapter: its [bannerView] and [ecpm]. */
open class BannerAdHolder2(callback: AdCallbackProvider) : AdAdapter2(callback) {
    @JvmField var bannerView: Any? = null
    @JvmField var ecpm = 0.0

    override fun isNotReady(): Boolean = bannerView == null

    override fun onDestroy() {
        bannerView = null
    }
}

/** Reports which TopOn ad source served a splash (id, network, unit, header bidding). */
open class AdSourceReporter {
    @JvmField val reports = ArrayList<String>()

    open fun report(sourceId: String?, networkFirmId: Int, adUnitKey: String, bidding: Boolean) {
        reports.add("$sourceId/$networkFirmId/$adUnitKey/$bidding")
    }
}

/** The TopOn splash adapter: the loaded [splashAd], its [price], and its source [reporter]. */
open class SplashAdapter(callback: AdCallbackProvider) : AdAdapter2(callback) {
    @JvmField var splashAd: Any? = null
    @JvmField var price = 0.0
    @JvmField var adUnitKey = ""
    @JvmField val reporter: Any = AdSourceReporter()

    override fun isNotReady(): Boolean = splashAd == null

    override fun onDestroy() {
        splashAd = null
    }
}
