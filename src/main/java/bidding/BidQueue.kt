package bidding

import app.adcore.AdFormat
import app.ads.AdCacheStore
import app.ads.AdSession2

/**
 * The cache of one ad slot: a view on the shared [AdCacheStore] under [slotId]. [acquire] gives
 * the best loaded ad (null when none), [reporter] is the store the slot reports to.
 */
open class BidQueue(@JvmField val slotId: Any?, @JvmField val key: Any?, @JvmField val config: Any?) {

    @JvmField
    val reporter: AdCacheStore = AdCacheStore.instance

    /** The best loaded ad, left in the cache until the slot reports it shown. */
    open fun acquire(callback: Any?, format: AdFormat?): AdSession2? = peek()

    fun peek(): AdSession2? = reporter.head(slotId as String)
}
