package app.ads

import android.content.Context
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.InternalCoroutinesApi

/** The strategy base, as the load steps of this package name it. */
typealias AdStrategyBase = app.strategy.AdStrategyBase

/**
 * A named completion: done once the load it stands for has ended (the load steps await these).
 * [name] is the ad item id or placement it belongs to; [delegate] is the completion itself.
 */
@OptIn(InternalCoroutinesApi::class)
class AdRecord(
    @JvmField val name: String,
    @JvmField val delegate: CompletableDeferred<Unit> = CompletableDeferred()
) : CompletableDeferred<Unit> by delegate {
    val slotId: String get() = name
    val continuation: CompletableDeferred<Unit> get() = delegate
}

/** Why a held bid was let go. */
enum class LossReason {
    LOST_TO_HIGHER_BIDDER,
    EXPIRED
}

/** Bids held by a load controller, each with the time it was queued. */
class BidQueueState {
    @JvmField
    val pairs: MutableList<Pair<Long, AdItem>> = ArrayList()
}

/** The placement settings a controller loads under ([type] = the ad format). */
class ControllerConfig(@JvmField val type: Int)

/**
 * Starts sessions for ad items: [load] (also [request]) makes the session of an item and
 * [SessionStart.start] begins its load. Sessions come from [factory], else from the one the SDK
 * set-up registers ([sessions]); with none an item can't load and its listener hears a failure.
 */
class SessionLoader {
    @JvmField
    var enabled = true

    @JvmField
    var factory: ((AdItem, Double, AdListener) -> AdSession2?)? = null

    fun load(item: AdItem, price: Double, listener: AdListener): SessionStart =
        SessionStart(item, price, listener, factory ?: sessions)

    companion object {
        /** The sessions of every format, registered by the SDK set-up (AdManager.initAds). */
        @JvmField
        var sessions: ((AdItem, Double, AdListener) -> AdSession2?)? = null
    }

    fun request(item: AdItem, price: Double, listener: AdListener): SessionStart = load(item, price, listener)
}

/** One session to start (see [SessionLoader]). */
class SessionStart(
    private val item: AdItem,
    private val price: Double,
    private val listener: AdListener,
    private val factory: ((AdItem, Double, AdListener) -> AdSession2?)?
) {
    fun start() {
        val session = factory?.invoke(item, price, listener)
        if (session == null) {
            listener.onLoadFailed(NoSession(item, price, listener), item, -10003, "ERROR_NOT_SUPPORTED_PLATFORM")
            return
        }
        // A network whose SDK is not set up yet is set up first; the load starts once it is.
        if (AdHelper.getProvider(item.platformId)?.isReady() == true) session.startLoad() else session.failUnsupportedPlatform()
    }

    /** The session that stands for a load that could not start. */
    private class NoSession(item: AdItem, price: Double, listener: AdListener) : AdSession2(item, price, listener) {
        override fun load() {}
        override fun doLoad(map: HashMap<String, Any?>) {}
        override fun destroy() {}
    }
}

/**
 * Puts the sessions a controller's loads give into the cache and completes their records.
 */
class AdLoadListener(
    private val controller: AdLoadController,
    private val item: AdItem,
    private val loadId: String
) : AdListener {
    override fun onLoadSuccess(session: AdSession2, item: AdItem) {
        item.loaded = true
        controller.cache.add(controller.adUnitId, session)
        controller.complete(item.id)
    }

    override fun onLoadFailed(session: AdSession2, item: AdItem, code: Int, message: String?) {
        controller.complete(item.id)
    }
}

/**
 * Loads the ad items of one placement ([placementId], cached under [adUnitId]): the preload
 * items first, then the primary and secondary items, and keeps the bid candidates in [queue].
 */
open class AdLoadController(@JvmField val placementId: String, @JvmField val config: ControllerConfig) {
    @JvmField val adUnitId: String = placementId
    @JvmField val cache: AdCacheStore = AdCacheStore.instance
    @JvmField val loader = SessionLoader()
    @JvmField val items: MutableList<AdItem> = ArrayList()
    @JvmField val bidItems: MutableList<AdItem> = ArrayList()
    @JvmField val candidates: MutableList<AdItem> = ArrayList()
    @JvmField val preloadItems: MutableList<AdItem> = ArrayList()
    @JvmField val primaryItems: MutableList<AdItem> = ArrayList()
    @JvmField val secondaryItems: MutableList<AdItem> = ArrayList()
    @JvmField val queue = BidQueueState()
    @JvmField var preloadJob: Deferred<*>? = null
    @JvmField val loadRequests: MutableList<AdRecord> = ArrayList()
    @JvmField val loadResults: MutableList<AdRecord> = ArrayList()
    @JvmField val extraLoads: MutableList<Deferred<*>> = ArrayList()
    @JvmField val finalLoads: MutableList<Deferred<*>> = ArrayList()
    /** Bid ids logged per item id. */
    @JvmField val bidLog = LinkedHashMap<String, Pair<String, Double>>()

    /** Completes the records of [itemId]. */
    fun complete(itemId: String) {
        (loadRequests + loadResults).filter { it.name == itemId }.forEach { it.complete(Unit) }
    }

    fun loadItems(context: Context, list: List<AdItem>) {
        for (item in list) {
            if (cache.entries(adUnitId).none { it.adItem.id == item.id }) {
                loader.load(item, -1.0, AdLoadListener(this, item, "")).start()
            }
        }
    }

    fun logBid(itemId: String, bidId: String, price: Double) {
        bidLog[itemId] = bidId to price
    }

    /** Lets a held bid go ([reason] null: it expired). */
    open fun release(item: AdItem, reason: LossReason?) {
        item.price = null
        candidates.remove(item)
    }

    /** Requests one bid item again. */
    open fun requestBid(item: AdItem): Any? {
        loader.load(item, item.price?.value ?: -1.0, AdLoadListener(this, item, "")).start()
        return Unit
    }
}

/** Sorts ad items for loading: priority items first, then by rank and price, highest first. */
object AdSorter {
    private val order = compareByDescending<AdItem> { it.isPriority }
        .thenByDescending { it.rank }
        .thenByDescending { it.price?.value ?: 0.0 }

    fun sort(list: MutableList<AdItem>) {
        list.sortWith(order)
    }

    /** The best [max] candidates that can still load, in load order. */
    fun select(context: Context, candidates: List<AdItem>, max: Int): List<AdItem> =
        candidates.filter { !it.isInvalid() }.sortedWith(order).take(max)
}

/** Drops the invalid items of a list before a controller loads it. */
object AdListHelper {
    fun prepare(items: MutableList<AdItem>) {
        items.removeAll { it.isInvalid() }
        AdSorter.sort(items)
    }
}

/** Matches a queued bid against an item (kind 1: the same item; 2: the same id). */
class ItemFilter {
    class Impl(private val item: AdItem, private val kind: Int) : (AdItem) -> Boolean {
        override fun invoke(other: AdItem): Boolean = if (kind == 1) other === item else other.id == item.id
    }
}

/** A queue filter over the (time, item) pairs: true for the pairs whose item [filter] matches. */
class ItemPredicate(private val mode: Int, private val filter: (AdItem) -> Boolean) :
    java.util.function.Predicate<Pair<Long, AdItem>> {
    override fun test(pair: Pair<Long, AdItem>): Boolean = filter(pair.second)
}

/** The floor adjustment of the bid tiers: rank n of a floor price. */
object ScoreTable {
    /** Rank 0 keeps 90 % of the floor, rank 1 80 %, rank 2 and later 70 %. */
    fun score(floor: Double, n: Int): Double = floor * when (n) {
        0 -> 0.9
        1 -> 0.8
        else -> 0.7
    }
}

/** The load groups a campaign runs side by side (see campaignTaskScope). */
sealed class CampaignGroup

/** The closed (bid) items of the placement. */
object PlacementToken : CampaignGroup()

/** The expired and fallback items. */
object FallbackToken : CampaignGroup()

/** The active bid requests. */
object ActiveToken : CampaignGroup()

/** The campaign session is the bidding controller. */
typealias CampaignSession = app.ads.BiddingController

/** Runs one load group of [campaign]. */
suspend fun campaignTask(campaign: CampaignSession, group: CampaignGroup) {
    val context = AdSdkGlobals.getAppContext() ?: return
    when (group) {
        PlacementToken -> loadCampaignAds(campaign, context)
        FallbackToken -> loadCampaignTasks(campaign, context)
        ActiveToken -> BiddingController.loadBids(campaign, context)
    }
}

/** The load groups a sync target runs side by side (see syncTargetLoads). */
sealed class SyncGroup

/** The primary items. */
object DownloadRunner : SyncGroup()

/** The backup items. */
object FloorspaceSlot : SyncGroup()

/** The remaining (bid) items. */
object MapAdDownloadRunner : SyncGroup()

/**
 * A placement load that is finished once one of its items has loaded: [primaryItems] are tried
 * first, then [backupItems] (each with its extras).
 */
open class SyncTarget(@JvmField val controller: AdLoadController) {
    @JvmField val primaryItems: MutableList<AdItem> = ArrayList()
    @JvmField val primaryExtras = HashMap<String, Any?>()
    @JvmField val backupItems: MutableList<AdItem> = ArrayList()
    @JvmField val backupExtras = HashMap<String, Any?>()
    @JvmField val bidItems: MutableList<AdItem> = ArrayList()

    fun isFinished(): Boolean = controller.cache.entries(controller.adUnitId).isNotEmpty()

    fun loadGroup(items: List<AdItem>, extras: Map<String, Any?>) {
        val context = AdSdkGlobals.getAppContext() ?: return
        controller.loadItems(context, items)
    }
}

/** Runs one load group of [target]. */
suspend fun syncTargetTask(target: SyncTarget, group: SyncGroup) {
    when (group) {
        DownloadRunner -> target.loadGroup(target.primaryItems, target.primaryExtras)
        FloorspaceSlot -> if (!target.isFinished()) target.loadGroup(target.backupItems, target.backupExtras)
        MapAdDownloadRunner -> target.loadGroup(target.bidItems, emptyMap())
    }
}

/** The async body of loadSyncTarget: loads the bid items of [target] (mode 3). */
class SyncTargetTask(
    private val target: SyncTarget,
    private val continuation: kotlin.coroutines.Continuation<*>?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        syncTargetTask(target, MapAdDownloadRunner)
    }
}

/** The async body of AdPreloadCoroutine.loadAll: resolves the bids of [controller] (mode 3). */
class AdLoadTask2(
    private val controller: AdLoadController,
    private val context: Context,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        resolveBids(controller, context)
    }
}

/** The async body that loads the preload items of [controller] again (mode 4). */
class AdRefreshTask(
    private val controller: AdLoadController,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = AdSdkGlobals.getAppContext() ?: return
        controller.loadItems(context, controller.preloadItems)
    }
}

/** The scoped body of AdPreloadCoroutine.loadAll: starts the candidate loads and returns their completion. */
class ScopedLoadTask(private val controller: AdLoadController) : suspend (CoroutineScope) -> Deferred<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Deferred<Unit> {
        val done = CompletableDeferred<Unit>()
        val context = AdSdkGlobals.getAppContext()
        if (context != null) controller.loadItems(context, controller.candidates)
        done.complete(Unit)
        return done
    }
}

/** The async body of the preload/retry steps: loads [item] once (mode 0) or after a short delay. */
class AdLoadTask3(
    private val manager: AdManager,
    private val item: AdItem,
    private val mode: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        if (mode == 0) loadItemOnce(manager, item) else fillItemAfterDelay(manager, item)
}

/** Loads one item of a load manager. */
object ItemLoader {
    fun load(manager: AdManager, item: AdItem): Any? = manager.requestAd(item)
}
