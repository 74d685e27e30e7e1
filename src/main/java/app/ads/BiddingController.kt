/*
 * Sorts a placement's ad instances into source lists by network number and flags, then loads all
 * of them at once, each list with its own floor and win/loss handling. updateInstances must run
 * first, because it fills the lists, resets floorPrice and sets pendingCount and hasPending, which
 * isReady and shouldRefresh read. load starts one coroutine per list inside a coroutineScope and
 * waits for all of them. It then clears the lists and drops the stored notify objects. Floors come
 * from computeFloorPrice, shifted per attempt by PriceTiers.adjust, and every load goes through
 * loadBid, which suspends until the session task reports.
 */
package app.ads

import android.content.Context
import android.os.SystemClock
import com.mitavio.sdk.api.toponCustom.ToponNotify
import com.mitavio.sdk.api.toponCustom.ToponStrategy1Notify
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import model.AdInstance
import model.PlacementConfig
import policy.AdPolicy
import state.LoadState

/**
 * The lists are reused across cycles: updateInstances fills them and load empties them when it
 * finishes.
 */
class BiddingController(
    private val config: PlacementConfig,
    val session: BidSession
) : AdLoadStrategy(config.type, 0) {
    val placementId: String = session.placementId
    val bidStore: AdCacheStore = session.store
    /**
     * Network 4 units that are neither disabled nor priority; loadPendingBid uses only the first
     * one.
     */
    private val pendingBids = ArrayList<AdInstance>()
    private val reservedBids = ArrayList<AdInstance>()
    /**
     * Network 22 units that are neither backup nor priority, highest price first;
     * startSecondPriceBid loads index 0 and retrySecondPriceBid loads index 1.
     */
    private val secondBids = ArrayList<AdInstance>()
    private val priorityBids = ArrayList<AdInstance>()
    /**
     * At most three network 11 units, highest price first.
     */
    private val topBids = ArrayList<AdInstance>()
    private val deferredBids = ArrayList<AdInstance>()
    private val cachedBids = ArrayList<AdInstance>()
    val expiredBids = ArrayList<AdInstance>()
    private val waitingBids = ArrayList<AdInstance>()
    val fallbackBids = ArrayList<AdInstance>()
    val closedBids = ArrayList<AdInstance>()
    private val failedBids = ArrayList<AdInstance>()
    /**
     * Keyed by non-blank request id; when load ends, each entry is told onToponCustomUnReady.
     */
    private val toponNotifies = LinkedHashMap<String, ToponStrategy1Notify>()
    /**
     * A CopyOnWriteArrayList, so joinAll walks a snapshot while load keeps adding to it.
     */
    private val loadQueue = CopyOnWriteArrayList<Job>()
    val tradplusNotifies = LinkedHashMap<String, TradplusBidNotify>()
    val activeRequests = ArrayList<PendingLoad>()
    /**
     * How many stored entries isReady needs; updateInstances sets it, and it is never above 5.
     */
    private var pendingCount: Int = 0
    /**
     * True when any of the pending, top, reserved, second or priority lists has units.
     */
    var hasPending = true
    /**
     * Uptime in milliseconds of the last refresh that shouldRefresh granted; 0 until the first
     * one.
     */
    private var lastRefreshTime: Long = 0L
    private val loadState = LoadState()
    private val refreshIntervalMs = 1800000L
    /**
     * The tier 0 floor that startSecondPriceBid used; -1.0 means unset, and then
     * retrySecondPriceBid returns early.
     */
    private var floorPrice = -1.0

    private fun hasNoBids(): Boolean = bidStore.j(placementId).isEmpty()

    /**
     * Retries the second-highest network 22 unit. It runs only with at least two such units, a
     * floor already set by startSecondPriceBid and that floor below PriceTiers.tiers[1]. It tries
     * tier 1 first and falls back to tier 0 only if nothing is stored. Example: floorPrice 0.4
     * with tiers[1] 0.6 goes ahead, while 0.7 returns.
     */
    private suspend fun retrySecondPriceBid() {
        if (secondBids.size < 2 || floorPrice < 0.0 ||
            !(floorPrice < PriceTiers.tiers[1])
        ) {
            return
        }
        val instance = secondBids[1]
        // Skips a unit whose id is already in the store's list, so the same unit is not loaded
        // twice.
        if (bidStore.j(placementId).any { it.instance.id == instance.id }) return
        loadBid(instance, PriceTiers.adjust(computeFloorPrice(), 1))
        if (hasNoBids()) {
            loadBid(instance, PriceTiers.adjust(computeFloorPrice(), 0))
        }
    }

    /**
     * Loads the first priority unit after the others. With no second-price unit it waits 1.5 s,
     * then waits for the queued jobs and active requests, and loads only if the unit is still not
     * stored.
     */
    private suspend fun loadPriorityBid() {
        val instance = priorityBids.firstOrNull() ?: return
        if (secondBids.isEmpty()) {
            delay(1500L)
        }
        // loadQueue already holds both jobs here, since load adds them before it launches this
        // coroutine.
        loadQueue.joinAll()
        activeRequests.joinAll()
        if (bidStore.j(placementId).any { it.instance.id == instance.id }) return
        loadBid(instance, PriceTiers.adjust(computeFloorPrice(), 0))
    }

    /**
     * Loads the best network 22 unit at tier 0, records that floor in floorPrice and suspends
     * until the task's first callback. Once the queued jobs end, it retries at tier -1 if the
     * store is still empty.
     */
    private suspend fun startSecondPriceBid() {
        if (secondBids.isEmpty()) return
        val instance = secondBids.first()
        if (bidStore.j(placementId).any { it.instance.id == instance.id }) return
        val price = PriceTiers.adjust(computeFloorPrice(), 0)
        floorPrice = price
        var loaded = false
        var attempts = 0
        val completed = AtomicBoolean(false)
        // Registering here makes loadPriorityBid's joinAll wait on this entry too.
        activeRequests.add(PendingLoad(instance.id))
        val finished = CompletableDeferred<Unit>()
        var task: AdTask? = null
        val created = session.createTask(instance, price) { success ->
            attempts++
            loaded = success
            // only the first result releases the waiting caller
            if (completed.compareAndSet(false, true)) {
                task = null
                finished.complete(Unit)
            }
        }
        task = created
        created.start()
        finished.await()
        loadQueue.joinAll()
        // The tier -1 retry runs only when nothing was stored and the tier 0 floor was above 0.
        if (hasNoBids() && floorPrice > 0.0) {
            loadBid(instance, PriceTiers.adjust(computeFloorPrice(), -1))
        }
    }

    /**
     * Uses cached pricing values when test mode is off and the format is 2, and lookups otherwise.
     * With an adUnitId it asks for that unit's price; without one, for the general floor. Only the
     * no-argument form is called here.
     */
    private fun currentFloor(adUnitId: String? = null): Double {
        val usesCache = !AppState.testMode && config.format == 2
        val pricing = Services.pricing
        return if (adUnitId != null) {
            if (!usesCache) pricing.lookupPrice(adUnitId, placementId, "")
            else pricing.cachedPrice(adUnitId, placementId, "")
        } else {
            if (!usesCache) pricing.lookupFloor(null)
            else pricing.cachedFloor()
        }
    }

    /**
     * Takes the first unit that BidLoader.load returns, tells it it won and loads it with no floor
     * (-1.0). An empty result ends the method.
     */
    private suspend fun loadFromList(context: Context, instances: ArrayList<AdInstance>) {
        val loaded = BidLoader.load(context, instances, 5)
        if (loaded.isEmpty()) return
        val first = loaded[0]
        notifyWin(first)
        loadBid(first)
    }

    /**
     * Results stay in session.results across calls, so bids from earlier refreshes compete with
     * new ones. The best result is loaded when the store is empty or when it beats the current
     * floor.
     */
    private suspend fun refreshTopBids(context: Context) {
        // results kept longer than 50 minutes are dropped
        val expired = session.results.filter { System.currentTimeMillis() - it.first > 3000000L }
        for (pair in expired) {
            // remove returns true for only one caller, so each expired result is reported and told
            // it lost only once.
            if (session.results.remove(pair)) {
                reportFailure(pair.second.id, pair.second.bid?.hashCode().toString())
                notifyLoss(pair.second, null)
            }
        }
        if (topBids.isEmpty()) return
        val floor = computeFloorPrice()
        // Index 0 keeps its own bidFloor; indexes 1 and 2 get the computed floor at tiers 0 and 2.
        for (index in 0 until topBids.size) {
            if (index == 1) {
                topBids[index].bidFloor = PriceTiers.adjust(floor, 0)
            }
            if (index == 2) {
                topBids[index].bidFloor = PriceTiers.adjust(floor, 2)
            }
        }
        val loaded = BidLoader.load(context, topBids, 5)
        val now = System.currentTimeMillis()
        for (instance in loaded) {
            session.results.add(Pair(now, instance))
        }
        val results = session.results
        if (results.size > 1) {
            // Sorted by price?.value descending, with 0.0 when it is missing, so index 0 is the
            // best result.
            results.sortWith(compareByDescending { it.second.price?.value ?: 0.0 })
        }
        // When nothing is stored, the best result wins whatever the floor.
        if (hasNoBids()) {
            val head = results.firstOrNull()?.second
            if (head != null) {
                results.removeAt(0)
                notifyWin(head)
                reportBid(head)
                val next = results.firstOrNull()?.second
                // Once the winner is removed, drop(1) skips the new head, which stays in
                // session.results for the next refresh; only the entries after it are told they
                // lost and removed.
                for (pair in results.drop(1)) {
                    notifyLoss(pair.second, LossReason.LOST_TO_HIGHER_BIDDER)
                    results.remove(pair)
                    reportFailure(pair.second.id, pair.second.bid?.hashCode().toString())
                }
                loadBid(head)
            }
        } else {
            // With ads already stored, the head must beat currentFloor(). Example: 0.5 against 0.8
            // fails and the head stays queued; 1.0 against 0.8 wins; 0.0 against 0.0 also counts
            // as a win.
            val floorNow = currentFloor()
            val head = results.firstOrNull()?.second
            if (head != null) {
                val price = head.bid?.price ?: 0.0
                if (!(price > floorNow) && (price != 0.0 || floorNow != 0.0)) {
                    // When the head fails, it stays queued and everything below it loses.
                    for (pair in results.drop(1)) {
                        notifyLoss(pair.second, LossReason.LOST_TO_HIGHER_BIDDER)
                        results.remove(pair)
                        reportFailure(pair.second.id, pair.second.bid?.hashCode().toString())
                    }
                } else {
                    results.removeAt(0)
                    notifyWin(head)
                    reportBid(head)
                    for (pair in results.drop(1)) {
                        notifyLoss(pair.second, LossReason.LOST_TO_HIGHER_BIDDER)
                        results.remove(pair)
                        reportFailure(pair.second.id, pair.second.bid?.hashCode().toString())
                    }
                    loadBid(head)
                }
            }
        }
    }

    /**
     * Turns the callback task into a suspend call that returns the first success flag. The
     * AtomicBoolean stops a second callback from resuming the continuation again, which would
     * throw. No timeout is set, so the caller stays suspended until a callback comes; price
     * defaults to -1.0.
     */
    private suspend fun loadBid(instance: AdInstance, price: Double = -1.0): Boolean =
        suspendCoroutine { continuation ->
            val resumed = AtomicBoolean(false)
            session.createTask(instance, price) { success ->
                if (resumed.compareAndSet(false, true)) {
                    continuation.resume(success)
                }
            }.start()
        }

    /**
     * Loads the first network 4 unit twice, one second apart, with no floor, and ignores both
     * results.
     */
    private suspend fun loadPendingBid() {
        val instance = pendingBids.firstOrNull() ?: return
        loadBid(instance)
        delay(1000L)
        loadBid(instance)
    }

    /**
     * Serves the cached, deferred and waiting lists. The first loaded unit wins only if its
     * price?.value beats currentFloor(), by the same rule as refreshTopBids. Example: a first unit
     * at 0.3 against a floor of 0.5 means every loaded unit gets onLoss and none is loaded.
     */
    private suspend fun loadDeferredBids(context: Context, instances: List<AdInstance>) {
        val loaded = BidLoader.load(context, instances, 5)
        if (loaded.isEmpty()) return
        val floor = currentFloor()
        val first = loaded[0]
        val price = first.price?.value ?: 0.0
        if (!(price > floor) && (price != 0.0 || floor != 0.0)) {
            // below the current floor: every loaded instance loses
        } else {
            notifyWin(first)
            reportBid(first)
            // Removing the winner keeps it out of the loss loop below.
            loaded.removeFirstOrNull()
            loadBid(first)
        }
        for (instance in loaded) {
            notifyLoss(instance, LossReason.LOST_TO_HIGHER_BIDDER)
        }
    }

    /**
     * The event id is the hash code of bid.bid as a string, the same form the reportFailure calls
     * here pass for a bid. Nothing is reported when bid.bid is null.
     */
    private fun reportBid(bid: AdInstance) {
        val info = bid.bid
        if (info != null) {
            val id = info.hashCode().toString()
            reportPrice(bid.bid?.price ?: 0.0, bid.id, id)
        }
    }

    /**
     * Takes the highest of the format's base floor, the price of the instance bidStore.h returns
     * and currentFloor(). If that is 0 or less, it uses the floor config that matches the current
     * segment and format, or else 0.0. Example: 0.2, 0.5 and 0.3 give 0.5; the result is never
     * negative.
     */
    fun computeFloorPrice(): Double {
        val format = config.format
        val baseFloor = PriceTiers.baseFloor(format, null)
        val headBid = bidStore.h(placementId)?.instance?.price?.value ?: 0.0
        var floor = maxOf(maxOf(baseFloor, headBid), currentFloor())
        if (floor <= 0.0) {
            val floors = AppState.floorConfigs
            floor = if (floors != null) {
                floors.filter { PriceTiers.currentSegment() == it.segment() }
                    .firstOrNull { it.format() == format }
                    ?.floor() ?: 0.0
            } else {
                0.0
            }
        }
        return if (!(floor < 0.0)) floor else 0.0
    }

    /**
     * Each source runs as its own child, and coroutineScope returns only when all of them finish.
     * The lists are cleared only after that, so updateInstances must refill them before the next
     * load.
     */
    override suspend fun load() {
        val ctx = AppState.context()
        coroutineScope {
            // Only these two jobs go into loadQueue, which the second-price and priority paths
            // wait on.
            loadQueue.add(launch { loadPendingBid() })
            loadQueue.add(launch { refreshTopBids(ctx) })
            launch {
                // These run in order in one coroutine, because retrySecondPriceBid needs the
                // floorPrice that startSecondPriceBid sets.
                startSecondPriceBid()
                retrySecondPriceBid()
            }
            launch { loadPriorityBid() }
            launch { loadFromList(ctx, reservedBids) }
            launch { loadDeferredBids(ctx, cachedBids) }
            launch { loadDeferredBids(ctx, deferredBids) }
            launch { loadDeferredBids(ctx, waitingBids) }
        }
        pendingBids.clear()
        topBids.clear()
        reservedBids.clear()
        deferredBids.clear()
        cachedBids.clear()
        expiredBids.clear()
        secondBids.clear()
        priorityBids.clear()
        fallbackBids.clear()
        closedBids.clear()
        for ((_, notify) in toponNotifies) {
            notify.onToponCustomUnReady()
        }
        toponNotifies.clear()
        loadQueue.clear()
        tradplusNotifies.clear()
        activeRequests.clear()
    }

    /**
     * Plain ToponNotify objects are ignored.
     */
    override fun onToponNotify(notify: ToponNotify) {}

    /**
     * Stores the notify under its request id, replacing any earlier one with the same id; a blank
     * id is dropped with no callback.
     */
    override fun onToponStrategyNotify(notify: ToponStrategy1Notify) {
        val requestId = notify.getRequestId()
        val key = if (requestId.isBlank()) null else requestId
        if (key != null) {
            toponNotifies[key] = notify
        }
    }

    /**
     * An empty request id fails the C2S request at once; any other notify is kept until load
     * clears it.
     */
    override fun onTradplusNotify(notify: TradplusBidNotify) {
        val requestId = notify.getRequestId()
        if (requestId.isEmpty()) {
            notify.onC2SFailed()
        } else {
            tradplusNotifies[requestId] = notify
        }
    }

    @Synchronized
    override fun updateInstances(bids: ArrayList<AdInstance>) {
        // Clearing the floor keeps retrySecondPriceBid idle until startSecondPriceBid runs again.
        floorPrice = -1.0
        pendingBids.clear()
        for (b in bids.filter { it.network == 4 }) {
            if (b.isDisabled) continue
            if (b.isPriority) continue
            pendingBids.add(b)
        }
        topBids.clear()
        val network = AppState.application
        // The preference check runs only once, and later updates reuse the value cached in
        // SdkFlags.preloadChannel. When either marker appears in data3, no top bids are collected.
        val isOneDigital = SdkFlags.preloadChannel ?: run {
            val data3 = Prefs.getString("data3") ?: ""
            (data3.contains("onedigitalturbine_int") || data3.contains("aura_int")).also {
                SdkFlags.preloadChannel = it
            }
        }
        if (!isOneDigital) {
            val rewardedBids = ArrayList<AdInstance>()
            for (b in bids) {
                if (b.network == 11) rewardedBids.add(b)
            }
            val sorted = rewardedBids.toMutableList()
            if (sorted.size > 1) {
                sorted.sortWith(compareByDescending { it.price?.value ?: 0.0 })
            }
            topBids.addAll(if (sorted.size > 3) sorted.take(3) else sorted)
        }
        reservedBids.clear()
        // Network 26 splits on isBackup: units that are not backup go to reservedBids and backup
        // units go to deferredBids.
        reservedBids.addAll(bids.filter { it.network == 26 && !it.isBackup })
        deferredBids.clear()
        deferredBids.addAll(bids.filter { it.network == 26 && it.isBackup })
        secondBids.clear()
        secondBids.addAll(bids.filter { it.network == 22 && !it.isBackup && !it.isPriority })
        if (secondBids.size > 1) {
            secondBids.sortWith(compareByDescending { it.price?.value ?: 0.0 })
        }
        priorityBids.clear()
        priorityBids.addAll(bids.filter { it.network == 22 && it.isPriority })
        waitingBids.clear()
        waitingBids.addAll(bids.filter { it.network == 22 && it.isBackup })
        // The cached and expired lists are filled only when AdPolicy.isRestricted() is false or
        // AppState.showCount is 0.
        val canShowCached = AdPolicy.isRestricted()
        cachedBids.clear()
        if (!canShowCached || AppState.showCount == 0) {
            for (b in bids) {
                if (b.network == 6 && !b.isBidding()) {
                    cachedBids.add(b)
                }
            }
        }
        expiredBids.clear()
        if (!canShowCached || AppState.showCount == 0) {
            val expiredCandidates = ArrayList<AdInstance>()
            for (b in bids) {
                if (b.network == 6 && b.isBidding()) expiredCandidates.add(b)
            }
            val sortedExpired = expiredCandidates.toMutableList()
            if (sortedExpired.size > 1) {
                sortedExpired.sortWith(compareByDescending { it.price?.value ?: 0.0 })
            }
            expiredBids.addAll(if (sortedExpired.size > 3) sortedExpired.take(3) else sortedExpired)
        }
        fallbackBids.clear()
        val fallbackCandidates = ArrayList<AdInstance>()
        fallbackCandidates.addAll(bids.filter { it.network == 14 && it.isBidding() })
        val sortedFallback = fallbackCandidates.toMutableList()
        if (sortedFallback.size > 1) {
            sortedFallback.sortWith(compareByDescending { it.price?.value ?: 0.0 })
        }
        fallbackBids.addAll(if (sortedFallback.size > 3) sortedFallback.take(3) else sortedFallback)
        closedBids.clear()
        closedBids.addAll(bids.filter { it.network == 60 && it.isBidding() })
        for (b in closedBids) {
            // Each network 60 unit gets a new random request id on every update.
            b.requestId = UUID.randomUUID().toString()
        }
        failedBids.clear()
        if (bids.size > 0) {
            val app = AppState.application
            val failedFiltered = ArrayList<AdInstance>()
            failedBids.addAll(failedFiltered)
        }
        // Counts the loads needed: 5 each for pending and top, 1 each for reserved and priority,
        // and one per second-price unit up to 2. Example: all of them present with three
        // second-price units gives 5+5+1+2+1 = 14, which the cap below cuts to 5.
        pendingCount = 0
        if (pendingBids.isNotEmpty()) pendingCount += 5
        if (topBids.isNotEmpty()) pendingCount += 5
        if (reservedBids.isNotEmpty()) pendingCount += 1
        pendingCount += if (secondBids.size <= 2) secondBids.size else 2
        if (priorityBids.isNotEmpty()) pendingCount += 1
        // With no primary source, each non-empty backup group needs one load, and hasPending false
        // makes isReady count every stored entry.
        if (pendingCount == 0) {
            hasPending = false
            var fallback = 0
            if (deferredBids.isNotEmpty()) fallback++
            if (waitingBids.isNotEmpty()) fallback++
            if (cachedBids.isNotEmpty()) fallback++
            if (expiredBids.isNotEmpty() || fallbackBids.isNotEmpty() || closedBids.isNotEmpty()) fallback++
            if (failedBids.isNotEmpty()) fallback++
            pendingCount += fallback
        } else {
            hasPending = true
        }
        // The cap applies in both branches; a maxLoads of 0 makes isReady true even with an empty
        // store.
        pendingCount = minOf(pendingCount, config.maxLoads, 5)
    }

    /**
     * Example: with hasPending true and pendingCount 3, a store holding two primary units and one
     * backup gives a count of 2, so it is not ready.
     */
    override fun isReady(): Boolean {
        val allBids = bidStore.j(placementId)
        val count = allBids.count { task ->
            val instance = task.instance
            // while primary sources are pending, backup and types 6/14/60 are not counted
            !hasPending || (!instance.isBackup &&
                instance.network != 6 && instance.network != 14 && instance.network != 60)
        }
        return count >= pendingCount
    }

    /**
     * Grants a refresh at most once per 30 minutes of uptime, and only while not ready. Because
     * lastRefreshTime starts at 0, the first grant needs more than 30 minutes of uptime.
     */
    override fun shouldRefresh(): Boolean {
        if (isReady()) return false
        val now = SystemClock.uptimeMillis()
        if (now - lastRefreshTime > refreshIntervalMs) {
            lastRefreshTime = now
            return true
        }
        return false
    }

    /**
     * Forwards to Services.pricing with this placement and format; in reportBid, type is the
     * instance id.
     */
    fun reportPrice(price: Double, type: String, event: String) {
        val cm = Services.pricing
        cm.reportPrice(type, placementId, event, config.format, price, false)
    }

    /**
     * Does nothing when bid.bid or its callback is null.
     */
    fun notifyWin(bid: AdInstance) {
        bid.bid?.callback?.onWin(bid)
    }

    /**
     * Passes null as the second onLoss argument; reason is null for expired results.
     */
    fun notifyLoss(bid: AdInstance, reason: LossReason?) {
        bid.bid?.callback?.onLoss(bid, null, reason)
    }

    /**
     * In every call here, reason is the instance id and event is the bid's hash string.
     */
    fun reportFailure(reason: String, event: String) {
        val cm = Services.pricing
        cm.reportRemoved(config.format, reason, placementId, event)
    }

    /** The header-bidding units of this placement, as the bid retries walk them. */
    val bidItems: List<AdInstance>
        get() = closedBids + expiredBids + fallbackBids

    /** The store the loaded ads of this placement go to. */
    val cache: AdCacheStore
        get() = bidStore

    /** Loads one bidding unit at the current floor; true once it loaded. */
    suspend fun requestBid(item: AdInstance): Any? = loadBid(item)

    /**
     * Static helpers over a controller; refill also calls the private loadBid.
     */
    companion object {
        /** A controller with bidding units answers C2S requests with a share of its best bid. */
        @JvmStatic
        fun isBidModeEnabled(c: BiddingController): Boolean = c.bidItems.isNotEmpty()

        /** The floor of [slotId] at tier [tier]. */
        @JvmStatic
        fun getFloorPrice(c: BiddingController, slotId: String, tier: Int): Double =
            PriceTiers.adjust(c.computeFloorPrice(), tier)

        /** Requests every bidding unit that has no loaded ad in the store yet. */
        @JvmStatic
        suspend fun loadBids(c: BiddingController, ctx: Context) {
            // The store's list is read once, so units loaded during the loop are not checked
            // again; requests run one after another.
            val loaded = c.bidStore.j(c.placementId)
            for (item in c.bidItems) {
                if (loaded.none { it.instance.id == item.id }) c.requestBid(item)
            }
        }

        /** Loads the best of [list]; it is told it won first. */
        @JvmStatic
        suspend fun refill(c: BiddingController, ctx: Context, list: List<AdInstance>) {
            // Passes 1 to BidLoader.load and loads only the first result, with no floor and no
            // loss notices for the rest.
            val first = BidLoader.load(ctx, list, 1).firstOrNull() ?: return
            c.notifyWin(first)
            c.loadBid(first)
        }

        /** Like [refill], for the expired and fallback units. */
        @JvmStatic
        suspend fun refillMissing(c: BiddingController, ctx: Context, list: List<AdInstance>) = refill(c, ctx, list)
    }
}
