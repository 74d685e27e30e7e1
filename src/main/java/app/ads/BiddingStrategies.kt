package app.ads

import android.content.Context
import com.tradplus.ads.base.adapter.TPBaseAdapter

/**
 * How a TradPlus custom-network adapter (com.mitavio.sdk.api.tradplusCustom) bids and loads:
 * the adapter builds one strategy per placement, asks it for a C2S bid token
 * ([requestBiddingToken]) and whether its ad is ready.
 */
interface AdStrategy {
    fun isAdReady(): Boolean

    fun requestBiddingToken(
        context: Context,
        serverExtras: Map<String, Any?>?,
        localExtras: Map<String, Any?>?,
        listener: TPBaseAdapter.OnC2STokenListener?
    )
}

/** One C2S bid the mediation holds for a placement: its [price], and whether it can be used ([ready]). */
class HeldBid(@JvmField val placementId: String, @JvmField val price: Double) {
    @JvmField
    var ready = price > 0.0

    /** Hands this bid to [callback] (the C2S token callback of the adapter that asked). */
    fun send(callback: C2sTokenCallback) = callback.onBid(this)
}

/** The bids the mediation holds, by bid key (the placement the custom adapter asks for). */
class BidRegistry private constructor() {
    @JvmField
    val bids: HashMap<String, HeldBid> = HashMap()

    companion object {
        @JvmField
        val instance = BidRegistry()
    }
}

/** Answers a C2S token request of [adapter] with a held bid. */
class C2sTokenCallback(
    private val adapter: BaseBiddingAdapter,
    private val listener: TPBaseAdapter.OnC2STokenListener?
) {
    fun onBid(bid: HeldBid) {
        adapter.adReady = true
        listener?.onC2SBiddingResult(hashMapOf<String, Any>("price" to bid.price))
    }
}

/**
 * The base of the bidding strategies: the placement's bid key ([bidKey], from the "l467" or
 * placement extras), and whether a bid is ready ([adReady]). [loadAd] makes the held bid the
 * loaded ad.
 */
abstract class BaseBiddingAdapter(@JvmField val adapter: TPBaseAdapter) : AdStrategy {
    @JvmField var adReady = false
    @JvmField var bidKey = ""

    override fun isAdReady(): Boolean = adReady

    override fun requestBiddingToken(
        context: Context,
        serverExtras: Map<String, Any?>?,
        localExtras: Map<String, Any?>?,
        listener: TPBaseAdapter.OnC2STokenListener?
    ) = loadBidToken(context, localExtras, serverExtras, listener)

    /** Sets the bid key from the extras; subclasses then answer [listener]. */
    open fun loadBidToken(
        context: Context?,
        bidOptions: Map<*, *>?,
        serverExtras: Map<*, *>?,
        listener: TPBaseAdapter.OnC2STokenListener?
    ) {
        bidKey = (serverExtras?.get("l467") ?: serverExtras?.get("placementId") ?: bidKey).toString()
    }

    /** The load after a won bid: ready while the held bid is. */
    open fun loadAd() {
        adReady = BidRegistry.instance.bids[bidKey]?.ready == true
    }
}

/** The default strategy: bids with the held bid of its placement ([placementId]). */
open class DefaultBiddingStrategy(adapter: TPBaseAdapter, @JvmField val placementId: String) : BaseBiddingAdapter(adapter) {
    override fun loadBidToken(
        context: Context?,
        bidOptions: Map<*, *>?,
        serverExtras: Map<*, *>?,
        listener: TPBaseAdapter.OnC2STokenListener?
    ) {
        super.loadBidToken(context, bidOptions, serverExtras, listener)
        val bid = BidRegistry.instance.bids[bidKey] ?: BidRegistry.instance.bids[placementId]
        if (bid != null && bid.ready) {
            bid.send(C2sTokenCallback(this, listener))
        } else {
            adReady = false
            listener?.onC2SBiddingFailed("", "bid failed")
        }
    }
}

/** The alternative strategy (server strategy 1): never bids; the waterfall loads the ad. */
open class AltBiddingStrategy(adapter: TPBaseAdapter, @JvmField val placementId: String) : BaseBiddingAdapter(adapter) {
    override fun loadBidToken(
        context: Context?,
        bidOptions: Map<*, *>?,
        serverExtras: Map<*, *>?,
        listener: TPBaseAdapter.OnC2STokenListener?
    ) {
        super.loadBidToken(context, bidOptions, serverExtras, listener)
        listener?.onC2SBiddingFailed("", "no bid")
    }
}

/** The strategies of each format (same rules; one class per format as the adapters name them). */
class SplashDefaultStrategy(adapter: TPBaseAdapter, placementId: String) : DefaultBiddingStrategy(adapter, placementId)
class SplashAltStrategy(adapter: TPBaseAdapter, placementId: String) : AltBiddingStrategy(adapter, placementId)
class BannerDefaultStrategy(adapter: TPBaseAdapter, placementId: String) : DefaultBiddingStrategy(adapter, placementId)
class BannerAltStrategy(adapter: TPBaseAdapter, placementId: String) : AltBiddingStrategy(adapter, placementId)
class InterstitialDefaultStrategy(adapter: TPBaseAdapter, placementId: String) : DefaultBiddingStrategy(adapter, placementId)
class InterstitialAltStrategy(adapter: TPBaseAdapter, placementId: String) : AltBiddingStrategy(adapter, placementId)
class NativeAltStrategy(adapter: TPBaseAdapter, placementId: String) : AltBiddingStrategy(adapter, placementId)
class RewardDefaultStrategy(adapter: TPBaseAdapter, placementId: String) : DefaultBiddingStrategy(adapter, placementId)
class RewardAltStrategy(adapter: TPBaseAdapter, placementId: String) : AltBiddingStrategy(adapter, placementId)
