package adviews

import java.util.concurrent.ConcurrentHashMap

/** The loaded ads kept by ad unit id, until shown or released. */
class AdRegistry {
    private val ads = ConcurrentHashMap<String, Any>()

    fun put(unitId: String, ad: Any) {
        ads[unitId] = ad
    }

    fun find(unitId: String): Any? = ads[unitId]

    fun remove(unitId: String): Any? = ads.remove(unitId)

    companion object {
        @JvmField
        val instance = AdRegistry()
    }
}
