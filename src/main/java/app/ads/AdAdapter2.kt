package app.ads

import android.app.Activity
import android.view.ViewGroup
import mediation.MediationAd

/**
 * The base of the network adapters: one adapter loads and shows one ad of one network and
 * reports to its session through [adapterCallback] (also read as [sourceId], [adSource],
 * [adConfig]). The adapters were written against several names for the same steps; each group
 * below forwards to the next, so a subclass overrides whichever name it uses:
 * load: load(id, bid, extras) > loadWithConfig > load(id, extras) > loadAd > startLoad;
 * show: show(activity) > showAd > showFullScreen, show(activity, container) > attachTo >
 * showInContainer; destroy > destroyAd > release > onDestroy; isEmpty > needsLoad > isNotReady;
 * reset > removeFromCache > evict.
 */
abstract class AdAdapter2(callback: AdCallbackProvider) : MediationAd() {
    @JvmField val adapterCallback: AdCallbackProvider = callback
    @JvmField val sourceId: AdCallbackProvider = callback
    @JvmField val adSource: AdCallbackProvider = callback
    @JvmField val adConfig: AdCallbackProvider = callback

    init {
        callback.onAdapterCreated(this)
    }

    open fun load(adId: String, isBid: Boolean, extras: HashMap<*, *>) {
        @Suppress("UNCHECKED_CAST")
        loadWithConfig(adId, isBid, extras as HashMap<String, Any>)
    }

    open fun loadWithConfig(adId: String, isBid: Boolean, extras: HashMap<String, Any>) = load(adId, extras)

    open fun load(adId: String?, extras: HashMap<*, *>) {
        @Suppress("UNCHECKED_CAST")
        loadAd(adId ?: "", extras as HashMap<String, Any>)
    }

    open fun loadAd(adId: String, extras: HashMap<String, Any>) = startLoad(adId, extras)

    open fun startLoad(adId: String, extras: HashMap<*, *>) {}

    open fun show(activity: Activity): Boolean = showAd(activity)

    open fun showAd(activity: Activity): Boolean = showFullScreen(activity)

    open fun showFullScreen(activity: Activity): Boolean = false

    open fun show(activity: Activity, container: ViewGroup): Boolean = attachTo(activity, container)

    open fun attachTo(activity: Activity, container: ViewGroup): Boolean = showInContainer(activity, container)

    open fun showInContainer(activity: Activity, container: ViewGroup): Boolean = false

    open fun destroy() = destroyAd()

    open fun destroyAd() = release()

    open fun release() = onDestroy()

    open fun onDestroy() {}

    open fun isEmpty(): Boolean = needsLoad()

    open fun needsLoad(): Boolean = isNotReady()

    open fun isNotReady(): Boolean = false

    open fun reset() = removeFromCache()

    open fun removeFromCache() = evict()

    open fun evict() {}

    open fun clearCache() {}

    open fun clearAdCache() = clearCache()

    /** Hands a bid payload back to the network before a show (the stand-in networks keep none). */
    open fun loadPayload(payload: String?) {}

    open fun prepareAd() {}

    open fun onStart() {}

    open fun onPause() {}

    open fun onClose() {}

    open fun onDetach() {}

    open fun onDismiss() {}

    open fun refresh() {}

    open fun isVideo(): Boolean = false

    open fun isCacheEnabled(): Boolean = true

    // Reports to the session.

    fun notifyLoaded() = adapterCallback.onLoaded()

    fun onLoaded() = adapterCallback.onLoaded()

    fun notifyLoadFailed(code: Int, message: String?) = adapterCallback.onLoadFailed(code, message)

    fun onLoadFailed(code: Int, message: String?) = adapterCallback.onLoadFailed(code, message)

    fun reportError(code: Int, message: String?) = adapterCallback.onLoadFailed(code, message)

    fun notifyFailure(code: Int, message: String?) = adapterCallback.onLoadFailed(code, message)

    fun reportLoadFailure(code: Int, message: String?) = adapterCallback.onLoadFailed(code, message)

    fun onImpression() = adapterCallback.onShown()

    /** An impression with the network's revenue snapshot (the snapshot is reported apart). */
    fun onImpression(payload: Any?) = adapterCallback.onShown()

    fun onAdClicked() = adapterCallback.onClicked()

    fun onAdClosed(adType: Int) = adapterCallback.onClosed(adType)

    fun onClicked() = adapterCallback.onClicked()

    fun onDismissed(adType: Int) = adapterCallback.onClosed(adType)

    fun notifyClosed(adType: Int) = adapterCallback.onClosed(adType)

    fun onShowFailed(code: Int, message: String?) = adapterCallback.onShowFailed(code, message)

    /** A state change of the ad (the TopOn adapters clear it before a show); nothing to report. */
    fun notifyState(state: Any?) {}

    /** A paid event: its value is the ad's price. */
    fun onRevenue(value: Double) = adapterCallback.onBid(value)

    fun reportBidPrice(price: Double) = adapterCallback.onBid(price)

    fun reportPrice(price: Double) = adapterCallback.onBid(price)

    fun reportPrice(price: Double, precision: Int) = adapterCallback.onBid(price)

    fun reportEcpm(price: Double, precision: Int) = adapterCallback.onBid(price)
}

/** The adapter base under the name the AdMob and MBridge interstitial adapters extend. */
abstract class BaseAdapter(callback: AdCallbackProvider) : AdAdapter2(callback)

/** The kinds of full-screen and banner loads a [LoadGate] guards. */
enum class AdKind(@JvmField val type: Int) {
    TYPE_INTER(0),
    TYPE_REWARD(1),
    TYPE_BANNER(2),
    TYPE_OPEN(3)
}

/**
 * Keeps one ad unit from being loaded twice at once: [shouldLoad] (also [canLoad]) lets a load of
 * a unit through unless one of the same kind started less than 30 s ago and has made no
 * impression yet ([markImpression]). [mode] is the network's gate mode (0 TopOn, 1 AdMob,
 * 2 TradPlus).
 */
class LoadGate(
    private val callback: AdCallbackProvider,
    private val kind: AdKind,
    private val mode: Int
) {
    private var lastId: String? = null

    fun shouldLoad(adId: String, adapter: AdAdapter2): Boolean {
        val now = System.currentTimeMillis()
        synchronized(started) {
            val key = kind.name + ":" + adId
            val last = started[key]
            if (last != null && now - last < 30_000L) return false
            started[key] = now
        }
        lastId = adId
        return true
    }

    fun canLoad(adId: String, adapter: AdAdapter2): Boolean = shouldLoad(adId, adapter)

    fun markImpression() {
        val id = lastId ?: return
        synchronized(started) { started.remove(kind.name + ":" + id) }
    }

    /** The ad was shown: the unit may load again. */
    fun reset() = markImpression()

    /**
     * A TopOn load of [placementId] ended with [ad] at [price]: the adapter reports the price and
     * the load ([key], [info], [channel] and [callback] are the network's own, kept by it).
     */
    fun submit(
        key: String?,
        placementId: String,
        ad: Any?,
        info: com.anythink.core.api.ATAdInfo?,
        channel: Any?,
        price: Double,
        adapter: AdAdapter2,
        callback: Any?
    ) {
        if (ad == null) {
            adapter.notifyLoadFailed(-10008, "ERROR_LOAD_NULL")
            return
        }
        adapter.reportPrice(price)
        adapter.notifyLoaded()
    }

    private companion object {
        val started = HashMap<String, Long>()
    }
}

/** The load state of a TradPlus/TopOn adapter (kept for its listeners): its last load and show. */
class AdReporter : AdEventTracker {
    @JvmField var loading = false
    @JvmField var lastError: String? = null
    @JvmField var lastPrice = 0.0
    @JvmField var lastRevenue = 0.0

    override fun onLoaded(adFormat: Any?, info: com.anythink.core.api.ATAdInfo?, price: Double) {
        loading = false
        lastPrice = price
    }

    override fun onShown(info: com.anythink.core.api.ATAdInfo?, revenue: Double) {
        lastRevenue = revenue
    }
}
