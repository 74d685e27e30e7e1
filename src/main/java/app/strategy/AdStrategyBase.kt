package app.strategy

import app.adref.AdSlotRef
import app.ads.AdSession2
import bidding.BidQueue

/**
 * Base of the ad slots (app.ads2): [data] is the slot's cache, [type] the slot kind. The facade
 * asks a slot to load ([requestInit]), for its best loaded ad ([resolveAdSource]) and tells it
 * when a scene wanted an ad ([notifyAdapterUnready]).
 */
open class AdStrategyBase(@JvmField val data: Any?, @JvmField val type: Int) {

    private val queue: BidQueue?
        get() = data as? BidQueue

    /** The slot's readiness entry in the shared store. */
    @JvmField
    var slotRef: Any? = (data as? BidQueue)?.let { AdSlotRef(it.reporter.store, it.slotId) }

    /** Starts a load for this slot; [autoReload] lets it reload by itself after a show. */
    fun requestInit(autoReload: Boolean, callback: Any?) {
        val q = queue ?: return
        q.reporter.requestFill(q.slotId as String, callback, autoReload)
    }

    /** The best loaded ad of this slot (its price decides between slots), or null. */
    fun resolveAdSource(): AdSession2? = queue?.peek()

    /** Whether this slot holds a loaded ad that can be shown now. */
    fun isReady(): Boolean = resolveAdSource() != null

    /** A scene wanted an ad from this slot: with none loaded, a load starts. */
    fun notifyAdapterUnready(sceneId: String) {
        if (resolveAdSource() == null) requestInit(false, sceneId)
    }

    companion object {
        /** Drops the load record of an ad unit ([type], [id]) of [placementId]; the slots keep none. */
        @JvmStatic
        fun removeRecord(type: Int, id: String, placementId: String, extra: String) {}
    }
}
