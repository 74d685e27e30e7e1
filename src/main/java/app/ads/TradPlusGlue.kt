package app.ads

import android.content.Context
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.LoadAdEveryLayerListener
import com.tradplus.ads.open.PayloadListener
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * The TradPlus default configs and prices: a default config of an ad unit is kept in MMKV
 * (key "tp_default_" + unit id) by whoever has one; the price of a loaded ad is its exact eCPM.
 */
object CacheEntry {
    private const val PREFIX = "tp_default_"

    @JvmStatic
    fun hasDefaultConfig(adUnitId: String): Boolean = !getDefaultConfig(null, adUnitId).isNullOrBlank()

    @JvmStatic
    fun getDefaultConfig(context: Context?, adUnitId: String): String? =
        runCatching { MmkvStore2.getInstance()?.decodeString(PREFIX + adUnitId, null) }.getOrNull()

    @JvmStatic
    fun hasConfig(adUnitId: String): Boolean = hasDefaultConfig(adUnitId)

    @JvmStatic
    fun readConfig(context: Context?, adUnitId: String): String? = getDefaultConfig(context, adUnitId)

    /** The price (USD per mille) of a loaded TradPlus ad: its exact eCPM, else its eCPM, else 0. */
    @JvmStatic
    fun getPrice(info: TPAdInfo): Double =
        info.ecpmExact?.toDoubleOrNull() ?: info.ecpm?.toDoubleOrNull() ?: 0.0

    @JvmStatic
    fun readPrice(info: TPAdInfo): Double = getPrice(info)
}

/** The TradPlus ads alive right now (a splash or interstitial registers when it is built). */
object TradPlusAdRegistry {
    private val ads = ArrayList<WeakReference<Any>>()

    @JvmStatic
    @Synchronized
    fun register(ad: Any) {
        ads.removeAll { it.get() == null }
        ads.add(WeakReference(ad))
    }

    @JvmStatic
    @Synchronized
    fun alive(): List<Any> = ads.mapNotNull { it.get() }
}

/** The placements whose loads were requested, with the time of the last request. */
object PlacementRequests {
    private val requested = LinkedHashMap<String, Long>()

    @JvmStatic
    @Synchronized
    fun record(placementId: String) {
        requested[placementId] = System.currentTimeMillis()
    }

    @JvmStatic
    @Synchronized
    fun lastRequest(placementId: String): Long = requested[placementId] ?: 0L
}

/** Passes the TradPlus splash events of [placementId] to its adapter ([mode] 1: a payload load). */
class SplashAdListener(
    private val adapter: TradPlusSplashAdapter,
    private val placementId: String,
    private val mode: Int
) : com.tradplus.ads.open.splash.SplashAdListener {
    override fun onAdLoaded(info: TPAdInfo?, baseAd: Any?) {
        if (info != null) adapter.extractBidPrice(info)
        adapter.notifyLoaded()
    }

    override fun onAdLoadFailed(error: TPAdError?) {
        adapter.clearLoadingState()
        adapter.notifyLoadFailed(-10007, error?.toString())
    }

    override fun onAdImpression(info: TPAdInfo?) {
        adapter.loadGate.markImpression()
        adapter.onImpression()
    }

    override fun onAdClicked(info: TPAdInfo?) = adapter.onClicked()

    override fun onAdClosed(info: TPAdInfo?) = adapter.onDismissed(0)

    override fun onAdShowFailed(error: TPAdError?, info: TPAdInfo?) = adapter.onShowFailed(-1, error?.toString())
}

/** Follows the waterfall of a TradPlus splash: the bid result gives the adapter its price. */
class AllLoadListener(
    private val placementId: String,
    private val adapter: TradPlusSplashAdapter,
    private val scenarioId: String,
    private val mode: Int
) : LoadAdEveryLayerListener {
    override fun onAdStartLoad(adUnitId: String?) {
        PlacementRequests.record(placementId)
    }

    override fun onBiddingEnd(info: TPAdInfo?, error: TPAdError?) {
        if (error == null && info != null) adapter.extractBidPrice(info)
    }
}

/** The waterfall listener of a payload load: nothing to follow. */
class PayloadAdLoadListener : LoadAdEveryLayerListener

/** Resumes a payload request once with the payload (or an empty one on failure). */
class PayloadCallback<T>(
    private val resumed: AtomicBoolean,
    private val placementId: String,
    private val flatPayload: String,
    private val continuation: CancellableContinuation<T>
) : PayloadListener {
    @Suppress("UNCHECKED_CAST")
    override fun onPayload(payload: String?) {
        if (!resumed.getAndSet(true)) continuation.resume((payload ?: "") as T)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onPayloadFailed(message: String?) {
        if (!resumed.getAndSet(true)) continuation.resume("" as T)
    }
}
