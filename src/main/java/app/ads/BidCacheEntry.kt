package app.ads

/**
 * A cached bid as the bid cache hands it on (built by [BidCacheInfo.toCacheEntry]): its price,
 * bid id, network, placement and payload. [kind] is the entry kind (0 = bid).
 */
class BidCacheEntry(@JvmField val kind: Int) {
    @JvmField var bidPrice = 0.0
    @JvmField var bid: String? = null
    @JvmField var network: String? = null
    @JvmField var placement: String? = null
    @JvmField var bidPayload: String? = null

    fun setPrice(value: Double) {
        bidPrice = value
    }

    fun setBidId(value: String?) {
        bid = value
    }

    fun setNetworkName(value: String?) {
        network = value
    }

    fun setPlacementId(value: String?) {
        placement = value
    }

    fun setPayload(value: String?) {
        bidPayload = value
    }
}
