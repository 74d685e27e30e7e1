package ads

import java.util.concurrent.ConcurrentHashMap

/** The last revenue seen per ad unit; the loaders bid with it. */
object AdPriceCache {
    private val prices = ConcurrentHashMap<String, Double>()

    @JvmStatic
    fun update(value: Double, adUnitId: String) {
        prices[adUnitId] = value
    }

    @JvmStatic
    fun priceFor(adUnitId: String): Double = prices[adUnitId] ?: 0.0
}
