package app.ads

import java.util.concurrent.atomic.AtomicBoolean

/** Whether one ad unit holds a loaded ad. */
class AdUnitState {
    @JvmField
    val ready = AtomicBoolean(false)
}

/** The readiness of every ad unit, by unit id. */
class AdStore {
    @JvmField
    val adapters = HashMap<String, AdUnitState>()

    @Synchronized
    fun unit(id: String): AdUnitState = adapters.getOrPut(id) { AdUnitState() }
}

/**
 * The loaded ads of every slot, best price first, shared by the slot caches. A slot takes its
 * best ad to show ([head]), hands it back once shown ([remove]), and asks for a load when it has
 * none ([requestFill]). Loading itself is done by the mediation strategies, which register as
 * [filler] and put what they load with [add].
 */
class AdCacheStore {

    private val entries = HashMap<String, MutableList<AdSession2>>()

    /** Readiness per unit, as AdManager.isInsertReady reads it. */
    @JvmField
    val store = AdStore()

    /** Starts a load for a slot: (slot id, reload by itself, caller's callback). */
    @JvmField
    var filler: ((String, Boolean, Any?) -> Unit)? = null

    @Synchronized
    fun add(slotId: String, entry: AdSession2) {
        val list = entries.getOrPut(slotId) { ArrayList() }
        list.add(entry)
        list.sortByDescending { it.price }
        store.unit(slotId).ready.set(true)
    }

    /** The loaded ads of [slotId], best price first. */
    @Synchronized
    fun entries(slotId: String): List<AdSession2> = ArrayList(entries[slotId] ?: emptyList())

    /** The best loaded ad of [slotId] that has not expired, or null. */
    @Synchronized
    fun head(slotId: String): AdSession2? {
        val list = entries[slotId] ?: return null
        list.removeAll { it.isExpired() }
        store.unit(slotId).ready.set(list.isNotEmpty())
        return list.firstOrNull()
    }

    /** Drops an ad that was shown, then asks for the next one. */
    fun remove(entry: AdSession2) {
        var slot: String? = null
        synchronized(this) {
            for ((id, list) in entries) {
                if (list.remove(entry)) {
                    slot = id
                    store.unit(id).ready.set(list.isNotEmpty())
                }
            }
        }
        slot?.let { requestFill(it, null, false) }
    }

    /** Asks the mediation for an ad for [slotId]; nothing happens while none is registered. */
    fun requestFill(slotId: String, callback: Any?, autoReload: Boolean) {
        filler?.invoke(slotId, autoReload, callback)
    }

    /** A slot found nothing to show for [callback]: ask for a load. */
    fun requestFill(slotId: String, callback: Any?) = requestFill(slotId, callback, false)

    /** The short names the strategies call: [j] = entries, [h] = head, [c] = remove, [e] = ask for a load. */
    fun j(slotId: String): List<AdSession2> = entries(slotId)

    fun h(slotId: String): AdSession2? = head(slotId)

    fun c(entry: AdSession2) = remove(entry)

    fun e(slotId: String, callback: Any?) = requestFill(slotId, callback)

    fun getEntries(slotId: String): List<AdSession2> = entries(slotId)

    companion object {
        @JvmField
        val instance = AdCacheStore()
    }
}
