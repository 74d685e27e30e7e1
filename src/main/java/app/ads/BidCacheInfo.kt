/*
 * Holds one cached bid for an ad, which Gson serializes under the names "a" to "i", and converts
 * it to a BidCacheEntry. Callers fill it through the setters. isValid then requires a positive
 * platformId and index, a non-empty adId and bidId, a positive price, and an age under 86,400,000
 * ms (24 hours) measured from timestamp. platformId also serves as a status: setFailedStatus
 * overwrites it with 22, which isFailed checks and isSupportedPlatform rejects.
 */
package app.ads

import com.google.gson.annotations.SerializedName

class BidCacheInfo() {
    @SerializedName("a")
    private var adId: String? = null
    @SerializedName("b")
    private var price: Double = 0.0
    @SerializedName("c")
    private var bidId: String? = null
    @SerializedName("d")
    private var networkName: String? = null
    @SerializedName("e")
    private var placementId: String? = null
    @SerializedName("f")
    private var payload: String? = null
    @SerializedName("g")
    private var timestamp: Long = 0
    @SerializedName("h")
    private var platformId: Int = 0
    @SerializedName("i")
    private var index: Int = 0

    fun getAdId(): String? = adId

    fun setFailedStatus() {
        platformId = 22
    }

    fun setPrice(value: Double) {
        price = value
    }

    fun setTimestamp(value: Long) {
        timestamp = value
    }

    fun setAdId(id: String?) {
        adId = id
    }

    fun setAdInfo(id: String?, platform: Int, idx: Int) {
        adId = id
        platformId = platform
        index = idx
    }

    fun setIndex(value: Int) {
        index = value
    }

    fun setPayload(info: String?) {
        payload = info
    }

    fun setPlacementId(placement: String?) {
        placementId = placement
    }

    fun setNetworkName(name: String?) {
        networkName = name
    }

    fun getBidId(): String? = bidId

    fun setBidId(id: String?) {
        bidId = id
    }

    fun getPrice(): Double = price

    fun getIndex(): Int = index

    fun getTimestamp(): Long = timestamp

    /**
     * Age is measured from timestamp, so a record whose timestamp is still 0 is always expired.
     */
    fun isExpired(): Boolean = System.currentTimeMillis() - timestamp > 86400000L

    fun isSupportedPlatform(): Boolean =
        platformId == 11 || platformId == 6 || platformId == 14

    fun isFailed(): Boolean = platformId == 22

    fun isValid(): Boolean =
        platformId > 0 &&
            index > 0 &&
            !adId.isNullOrEmpty() &&
            !bidId.isNullOrEmpty() &&
            !(price <= 0.0) &&
            !isExpired()

    /**
     * Only price, bidId, networkName, placementId and payload are carried over. adId, timestamp,
     * platformId and index are left out of the entry.
     */
    fun toCacheEntry(): BidCacheEntry {
        val entry = BidCacheEntry(0)
        entry.setPrice(price)
        entry.setBidId(bidId)
        entry.setNetworkName(networkName)
        entry.setPlacementId(placementId)
        entry.setPayload(payload)
        return entry
    }

    override fun toString(): String = ""

    /**
     * All nine fields are compared, so two records that differ only in timestamp are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BidCacheInfo
        if (adId != other.adId) return false
        if (price != other.price) return false
        if (bidId != other.bidId) return false
        if (networkName != other.networkName) return false
        if (placementId != other.placementId) return false
        if (payload != other.payload) return false
        if (timestamp != other.timestamp) return false
        if (platformId != other.platformId) return false
        if (index != other.index) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode on a null String? gives 0. The fields are combined in the same order that
        // equals checks them.
        var result = adId.hashCode()
        result = result * 31 + price.hashCode()
        result = result * 31 + bidId.hashCode()
        result = result * 31 + networkName.hashCode()
        result = result * 31 + placementId.hashCode()
        result = result * 31 + payload.hashCode()
        result = result * 31 + timestamp.hashCode()
        result = result * 31 + platformId
        result = result * 31 + index
        return result
    }

    /**
     * The flag is ignored, and the record starts with every field at its default.
     */
    constructor(flag: Int) : this()
}
