package app.ads

import admodel.AdInfo

/** A bid price of an ad item, as the bid comparisons read it ([value] in USD per mille). */
class AdPrice(@JvmField val value: Double)

/** The header-bidding answer an ad item is loaded with: the network's bid [token]. */
class BidPayload(@JvmField val token: String?)

/**
 * One ad unit of the mediation config: which network ([platformId]; also read as [type],
 * [platform], [adType] and [providerType]) serves [adUnitId] for [placementId], how it is
 * loaded (bidding or waterfall, its [level] and [quality]) and what the last load gave
 * ([resultCode], [price], [loaded]). The slots mark the [scene] it is shown for.
 */
open class AdItem {
    @JvmField var id: String = ""
    @JvmField var placementId: String = ""
    @JvmField var adUnitId: String = ""
    @JvmField var adFormat: Int = 0
    @JvmField var category: Int = 0
    @JvmField var resultCode: Int = 0
    @JvmField var level: Int = 0
    @JvmField var quality: Int = 0
    @JvmField var isBidding: Boolean = false
    @JvmField var price: AdPrice? = null
    @JvmField var bidPayload: BidPayload? = null
    @JvmField var extraData: String = ""
    @JvmField var tag: String = ""
    @JvmField var sequenceId: Int = 0
    @JvmField var bannerType: Int = 0
    @JvmField var cacheEnabled: Boolean = false
    @JvmField var loaded: Boolean = false
    @JvmField var rank: Double = 0.0
    @JvmField var bidFloor: Double = 0.0
    @JvmField var requestId: String = ""
    @JvmField var isBackup: Boolean = false
    @JvmField var isPriority: Boolean = false
    @JvmField var isDisabled: Boolean = false
    @JvmField var scene: String? = null
    @JvmField var clickListener: Any? = null

    /** The event info the item was last bound to. */
    @JvmField var info: AdInfo? = null

    /** The network that serves this item. */
    @JvmField var providerType: Int = 0

    var platformId: Int
        get() = providerType
        set(value) {
            providerType = value
        }

    val type: Int get() = providerType
    val platform: Int get() = providerType
    val adType: Int get() = providerType

    /** The slot this item fills (its placement). */
    val slotId: String get() = placementId

    fun isLoaded(): Boolean = loaded

    /** An item without an ad unit, or switched off by the config, can't be loaded. */
    fun isInvalid(): Boolean = adUnitId.isEmpty() || isDisabled

    fun isAvailable(): Boolean = loaded && !isInvalid()

    /** Binds [info] to this item; [shown] marks a bind for a show (the scene goes along). */
    fun bindInfo(shown: Boolean, info: AdInfo) {
        this.info = info
        if (shown) info.scene = scene
    }

    fun attach(shown: Boolean, info: AdInfo) = bindInfo(shown, info)

    /** Takes [value] as this item's price (from a bid or a paid event). */
    fun applyPrice(value: Double, info: AdInfo) {
        price = AdPrice(value)
        this.info = info
    }
}
