package app.ads

/**
 * What the mediation remembers about one ad unit's prices (kept by [ValueCache] per unit id and
 * stored in MMKV as JSON): the last paid [price], the bid [score], the floor [weight] and the
 * recent prices.
 */
class CachedValue(@JvmField val key: String) {
    @JvmField var price: Double = 0.0
    @JvmField var score: Double = 0.0
    @JvmField var weight: Double = 0.0
    @JvmField var prices: ArrayList<Double> = ArrayList()

    fun updatePrice(value: Double) {
        price = value
    }

    fun updateScore(value: Double) {
        score = value
    }

    fun updateWeight(value: Double) {
        weight = value
    }

    /** Adds a paid price; the last 20 are kept and [price] becomes their mean. */
    fun addPrice(value: Double) {
        prices.add(value)
        while (prices.size > 20) prices.removeAt(0)
        price = prices.average()
    }

    companion object {
        /** The remembered price of [adUnitId] (0 when none). */
        @JvmStatic
        fun priceFor(adUnitId: String): Double = ValueCache.get(adUnitId).price
    }
}

/** The price record under the name the session code gives it. */
typealias AdPriceParser = CachedValue

/** The per-unit price records of [ValueCache], as the session's price history reads them. */
object PriceHistoryStore {
    @Suppress("UNCHECKED_CAST")
    val trackers: MutableMap<String, CachedValue>
        get() = ValueCache.cache as MutableMap<String, CachedValue>

    /** The stored record of [key], or null when none was stored. */
    fun load(key: String): CachedValue? {
        ValueCache.load(key)
        return trackers[key]
    }

    fun save(key: String, value: CachedValue) = ValueCache.save(key, value)
}
