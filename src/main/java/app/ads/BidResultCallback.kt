/*
 * Gathers the answers of several bids for one ad slot and resumes a waiting coroutine once the
 * outcome is known. The caller and this listener share Ref holders for the pending-bid count, the
 * best price and the session. Each bid info raises the count, and each failure or revenue lowers
 * it; revenues also raise the best price. When the count returns to zero, the result goes to the
 * TradPlus notify stored under the session id. The AtomicBoolean lets only the first finishing
 * path complete the deferred.
 */
package app.ads

import app.core.AdItem
import app.strategy.AdStrategyBase
import com.mitavio.sdk.api.tradplusCustom.TradplusBidNotify
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.CompletableDeferred

class BidResultCallback(
    val adapter: BiddingController,
    val completed: AtomicBoolean,
    val continuation: CompletableDeferred<Unit>,
    val adSlot: AdItem,
    val pendingCount: Ref.IntRef,
    val bestPrice: Ref.DoubleRef,
    val adData: Ref.ObjectRef<AdSession2>
) : StrategyListener(adapter, 7) {
    /**
     * A true flag ends the wait at once without setting completed, so a later path can still claim
     * it.
     */
    override fun onErrorFlag(flag: Boolean) {
        if (flag) {
            continuation.complete(Unit)
        }
    }

    override fun onBidInfo(str: String?, info: String?) {
        // Only non-empty ids count as pending, and failures and revenues count down only for
        // non-empty strings too.
        if (!str.isNullOrEmpty()) {
            pendingCount.element += 1
        }
    }

    override fun onBidFail(reason: String?) {
        if (!reason.isNullOrEmpty()) {
            pendingCount.element -= 1
            // Once every pending bid has answered, report the outcome to TradPlus
            if (pendingCount.element == 0) {
                // adData must be set before the last answer arrives, or this throws.
                val bean = adData.element ?: throw UninitializedPropertyAccessException("lateinit property adBean has not been initialized")
                val notify = adapter.tradplusNotifies.get(bean.sessionId.toString()) as TradplusBidNotify?
                if (notify != null) {
                    // In bid mode the best price is scaled by a random factor in [0.6, 0.99), so a
                    // best of 2.0 reports 1.2 up to just under 1.98. If no bid was positive,
                    // failure is reported. Outside bid mode the slot's floor price is reported.
                    if (BiddingController.isBidModeEnabled(adapter)) {
                        val currentBest = bestPrice.element
                        if (currentBest > 0.0) {
                            val randomFactor = Random.nextDouble(0.6, 0.99)
                            notify.onC2SSuccess(randomFactor * currentBest)
                        } else {
                            notify.onC2SFailed()
                        }
                    } else {
                        notify.onC2SSuccess(BiddingController.getFloorPrice(adapter, adSlot.slotId, 2))
                    }
                }
                if (!completed.getAndSet(true)) {
                    continuation.complete(Unit)
                }
            }
        }
    }

    /**
     * Take two pending bids and a best of 0.0. Revenue 1.5 sets best to 1.5 and count to 1.
     * Revenue 0.8 keeps best at 1.5 and sets count to 0, which sends the notify. reportPrice
     * always gets the running best, not the single revenue.
     */
    override fun onRevenue(revenue: Double, impressionId: String?) {
        if (!impressionId.isNullOrEmpty()) {
            bestPrice.element = maxOf(bestPrice.element, revenue)
            val best = bestPrice.element
            pendingCount.element -= 1
            adapter.reportPrice(best, adSlot.slotId, "")
            if (pendingCount.element == 0) {
                val bean = adData.element ?: throw UninitializedPropertyAccessException("lateinit property adBean has not been initialized")
                val notify = adapter.tradplusNotifies.get(bean.sessionId.toString()) as TradplusBidNotify?
                if (notify != null) {
                    if (BiddingController.isBidModeEnabled(adapter)) {
                        val currentBest = bestPrice.element
                        if (currentBest > 0.0) {
                            val randomFactor = Random.nextDouble(0.6, 0.99)
                            notify.onC2SSuccess(randomFactor * currentBest)
                        } else {
                            notify.onC2SFailed()
                        }
                    } else {
                        notify.onC2SSuccess(BiddingController.getFloorPrice(adapter, adSlot.slotId, 2))
                    }
                }
                if (!completed.getAndSet(true)) {
                    continuation.complete(Unit)
                }
            }
        }
    }

    /**
     * After the base handling, ends this wait and also completes the first active request with the
     * same slot id, so that request resumes too.
     */
    override fun handleStrategyResult(adUnit: AdSession2, adData: AdItem) {
        super.handleStrategyResult(adUnit, adData)
        if (!completed.getAndSet(true)) {
            continuation.complete(Unit)
        }
        val fisrtSlot = adapter.activeRequests.firstOrNull { it.slotId == adSlot.slotId }
        fisrtSlot?.continuation?.complete(Unit)
    }

    /**
     * Ends the wait and the matching active request in the same way as handleStrategyResult, for
     * the show-result path.
     */
    override fun reportShowResult(adUnit: AdSession2, adData: AdItem, errorCode: Int, reason: String?) {
        super.reportShowResult(adUnit, adData, errorCode, reason)
        if (!completed.getAndSet(true)) {
            continuation.complete(Unit)
        }
        val fisrtSlot = adapter.activeRequests.firstOrNull { it.slotId == adSlot.slotId }
        fisrtSlot?.continuation?.complete(Unit)
    }
}
