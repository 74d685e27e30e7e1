package app.ads

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Loads a full-screen session's ad through the adapter [pick] gives for its network; none: not supported. */
private fun AdSession2.loadThrough(map: HashMap<String, Any?>, pick: (SessionCallback) -> AdAdapter2?) {
    val adapter = pick(SessionCallback(this))
    if (adapter == null) {
        reportLoadFailure(-10003, "ERROR_NOT_SUPPORTED_PLATFORM")
        return
    }
    adapter.load(adInfo.adUnitId, adInfo.isBidding, map)
}

/** An interstitial session: AdMob (4), MBridge (14), TradPlus (22) or TopOn (26). */
class InterstitialSession(item: AdItem, price: Double, listener: AdListener) : InterstitialAd(item, price, listener) {
    override fun load() {}

    override fun doLoad(map: HashMap<String, Any?>) = loadThrough(map) {
        when (adInfo.platformId) {
            4 -> AdMobInterstitialAdapter(it)
            14 -> InterstitialAdapter(it)
            22 -> InterstitialLoader(it, 0)
            26 -> InterstitialLoader(it, 1)
            else -> null
        }
    }

    override fun destroy() {
        agent?.destroy()
        agent = null
    }
}

/** A rewarded session: AdMob (4), MBridge (14), TradPlus (22) or TopOn (26). */
class RewardedSession(item: AdItem, price: Double, listener: AdListener) : RewardedAd(item, price, listener) {
    override fun load() {}

    override fun doLoad(map: HashMap<String, Any?>) = loadThrough(map) {
        when (adInfo.platformId) {
            4 -> AdMobRewardAd(it)
            14 -> RewardVideoAdapter(it)
            22 -> TradPlusRewardAd(it, 1)
            26 -> TradPlusRewardAd(it, 0)
            else -> null
        }
    }

    override fun destroy() {
        agent?.destroy()
        agent = null
    }
}

/** An app-open (splash) session: AdMob (4), MBridge (14) or TradPlus (22). */
class AppOpenSession(item: AdItem, price: Double, listener: AdListener) : AppOpenAd(item, price, listener) {
    override fun load() {}

    override fun doLoad(map: HashMap<String, Any?>) = loadThrough(map) {
        when (adInfo.platformId) {
            4 -> RewardedWrapperB(it)
            14 -> SplashAd(it)
            22 -> TradPlusSplashAdapter(it)
            else -> null
        }
    }

    override fun destroy() {
        agent?.destroy()
        agent = null
    }
}

/**
 * The session of an ad item by its format ([AdItem.category]: 1 banner, 2 interstitial, 3 native,
 * 4 rewarded, 5 app open, as the slots check them); a native session gets its network's adapter
 * (MBridge, 14) here. A load with no bid price (-1) takes the item's configured price (else 0),
 * the price the facade compares slots by. Registered as [SessionLoader.sessions].
 */
object AdSessions : (AdItem, Double, AdListener) -> AdSession2? {
    override fun invoke(item: AdItem, bid: Double, listener: AdListener): AdSession2? {
        val price = if (bid >= 0.0) bid else item.price?.value ?: 0.0
        return create(item, price, listener)
    }

    private fun create(item: AdItem, price: Double, listener: AdListener): AdSession2? = when (item.category) {
        1 -> BannerAd(item, price, object : PlaylistAdapter, AdListener by listener {})
        2 -> InterstitialSession(item, price, listener)
        3 -> NativeAd2(item, price, listener).also { if (item.platformId == 14) NativeAdHolder(SessionCallback(it)) }
        4 -> RewardedSession(item, price, listener)
        5 -> AppOpenSession(item, price, listener)
        else -> null
    }
}

/**
 * Fills a slot when it asks ([AdCacheStore.filler]): the items of its placement in the mediation
 * config load through a controller ([AdPreloadCoroutine.loadAll]), which puts what loads into the
 * cache. One load per slot at a time; a slot with no placement in the config stays empty.
 */
object SlotFiller : (String, Boolean, Any?) -> Unit {
    private val loading = HashSet<String>()

    override fun invoke(slotId: String, autoReload: Boolean, callback: Any?) {
        val context = AdSdkGlobals.getAppContext() ?: return
        val items = AdSdkGlobals.getAdBean(slotId)?.items?.filter { !it.isInvalid() } ?: return
        if (items.isEmpty()) return
        synchronized(loading) { if (!loading.add(slotId)) return }
        val controller = AdLoadController(slotId, ControllerConfig(items[0].category))
        controller.items.addAll(items)
        for (item in items) (if (item.isBackup) controller.secondaryItems else controller.primaryItems).add(item)
        AdSorter.sort(controller.primaryItems)
        GlobalScope.launch(Dispatchers.Main) {
            try {
                AdPreloadCoroutine().loadAll(controller, context)
            } finally {
                synchronized(loading) { loading.remove(slotId) }
            }
        }
    }
}
