package app.ads

import android.app.Application
import android.content.Context
import com.mitavio.sdk.api.toponCustom.ToponNotify
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify
import com.web.devbroodyy.max.browser.BaseApplication
import model.AdInstance
import java.util.concurrent.ConcurrentHashMap

/**
 * A load strategy of one placement ([type] = the ad format): it is given its candidate ad
 * units ([updateInstances]), loads them ([load]), says whether enough are loaded ([isReady])
 * and whether a new load is due ([shouldRefresh]). The custom-network adapters hand it the
 * C2S notifies of TopOn and TradPlus.
 */
abstract class AdLoadStrategy(@JvmField val type: Int, @JvmField val mode: Int) {
    abstract suspend fun load()

    abstract fun updateInstances(bids: ArrayList<AdInstance>)

    abstract fun isReady(): Boolean

    abstract fun shouldRefresh(): Boolean

    open fun onToponNotify(notify: ToponNotify) {}

    open fun onToponStrategyNotify(notify: ToponStrategy1Notify) {}

    open fun onTradplusNotify(notify: TradplusBidNotify) {}
}

/** One started load of an ad unit; [start] begins it. */
class AdTask(private val body: () -> Unit) {
    fun start() = body()
}

/**
 * The state a bidding controller shares with its loads: the [placementId], the [store] its loaded
 * ads go to, the bid [results] it holds with the time each came in, and its measurement [omTracker].
 * [createTask] starts the load of one ad unit at a floor price; the mediation sets [loader] to do
 * it, and without one every load reports failure.
 */
class BidSession(@JvmField val placementId: String, @JvmField val store: AdCacheStore = AdCacheStore.instance) {
    @JvmField
    val results: MutableList<Pair<Long, AdInstance>> = ArrayList()

    @JvmField
    var omTracker: OmTracker? = null

    @JvmField
    var loader: ((AdInstance, Double, (Boolean) -> Unit) -> Unit)? = null

    fun createTask(instance: AdInstance, price: Double, callback: (Boolean) -> Unit): AdTask = AdTask {
        val load = loader
        if (load == null) callback(false) else load(instance, price, callback)
    }
}

/** A bid request still running; the controller's loads join it. */
typealias PendingLoad = AdRecord

/** Picks the ad units to load from a candidate list. */
object BidLoader {
    /** The best [max] candidates that can still load, best first. */
    fun load(context: Context, instances: List<AdInstance>, max: Int): MutableList<AdInstance> =
        AdSorter.select(context, instances, max).toMutableList()
}

/** The configured floor of one user segment and ad format. */
class FloorConfig(private val segmentId: Int, private val formatId: Int, private val floorPrice: Double) {
    fun segment(): Int = segmentId
    fun format(): Int = formatId
    fun floor(): Double = floorPrice
}

/** The floor price steps of the bidding controller. */
object PriceTiers {
    /** Price points (USD per mille) the second-price bids are checked against. */
    @JvmField
    val tiers: List<Double> = listOf(0.5, 1.0, 2.0)

    /** The floor for tier [tier]: -1 keeps the whole floor, the others go through [ScoreTable]. */
    fun adjust(floor: Double, tier: Int): Double = if (tier < 0) floor else ScoreTable.score(floor, tier)

    /** The base floor of an ad format; none is configured here. */
    fun baseFloor(format: Int, adUnitId: String?): Double = Services.pricing.lookupFloor(adUnitId)

    /** The user segment floors are chosen by; every user is in segment 0. */
    fun currentSegment(): Int = 0
}

/** Flags of the mediation SDK read once per process. */
object SdkFlags {
    /** Whether the install came through a preload channel (read from prefs "data3"). */
    @JvmField
    var preloadChannel: Boolean? = null
}

/** The key-value store of the mediation SDK (MMKV id "om_ad_sdk_sp"). */
object Prefs {
    fun getString(key: String): String? = MmkvStore.getString(key)
}

/** Process-wide state the bidding controller reads. */
object AppState {
    /** Test mode loads without the cached prices. */
    @JvmField
    var testMode: Boolean = false

    /** Floors configured per segment and format, once the config has them. */
    @JvmField
    var floorConfigs: List<FloorConfig>? = null

    /** Ads shown in this process. */
    @JvmField
    var showCount: Int = 0

    val application: Application
        get() = BaseApplication.getApp()

    fun context(): Context = BaseApplication.getAppContext()
}

/** Prices of ad units as the controller looks them up and reports them. */
class PriceStore {
    private val prices = ConcurrentHashMap<String, Double>()

    private fun key(adUnitId: String?, placementId: String?) = "$placementId/$adUnitId"

    fun lookupPrice(adUnitId: String, placementId: String, extra: String): Double = prices[key(adUnitId, placementId)] ?: 0.0

    fun cachedPrice(adUnitId: String, placementId: String, extra: String): Double = lookupPrice(adUnitId, placementId, extra)

    /** The highest price known, the floor of a placement with no unit given. */
    fun lookupFloor(adUnitId: String?): Double =
        if (adUnitId != null) prices.filterKeys { it.endsWith("/$adUnitId") }.values.maxOrNull() ?: 0.0
        else 0.0

    fun cachedFloor(): Double = lookupFloor(null)

    fun reportPrice(adUnitId: String, placementId: String, event: String, format: Int, price: Double, cached: Boolean) {
        prices[key(adUnitId, placementId)] = price
    }

    fun reportRemoved(format: Int, adUnitId: String, placementId: String, event: String) {
        prices.remove(key(adUnitId, placementId))
    }
}

/** Services of the mediation SDK. */
object Services {
    @JvmField
    val pricing = PriceStore()
}

/** The network of an ad unit (its platform id). */
val AdInstance.network: Int
    get() = providerType

/** Whether the unit is loaded through header bidding. */
fun AdInstance.isBidding(): Boolean = isBidding

/** The bid of a unit: its price; the win/loss notices go to [BidOffer.callback] when a network gave one. */
val AdInstance.bid: BidOffer?
    get() = price?.let { BidOffer(it.value, null) }

/** Told whether a bid won or lost. */
interface BidCallback {
    fun onWin(instance: AdInstance)
    fun onLoss(instance: AdInstance, winner: AdInstance?, reason: LossReason?)
}

/** A bid: its [price] and the network's [callback]. */
class BidOffer(@JvmField val price: Double, @JvmField val callback: BidCallback?)
