/*
 * Collects client-side bid results for one placement and signals when the bid round or a show is
 * done. Each started request that names a network raises a shared pending counter. Each revenue or
 * no-bid report with a non-empty id lowers it, and revenue reports keep the highest revenue seen.
 * When the counter reaches zero, the session's bid notifier is sent a price. The shared flag lets
 * only the first of the guarded paths complete the deferred, and show and strategy results also
 * release the coroutine delegate that matches the placement.
 */
package app.ads

import app.model.AdItem
import app.strategy.AdStrategyBase
import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlin.random.Random

/**
 * The Ref holders are shared with the caller, so the counter, best price and session changed here
 * are the ones the creating code reads.
 */
class BidResultListener(
    private val owner: CoroutineOwner,
    private val completedFlag: AtomicBoolean,
    private val completion: CompletableDeferred<Unit>,
    private val placement: AdItem,
    private val pendingBidCounter: Ref.IntRef,
    private val bidResult: Ref.DoubleRef,
    private val adBeanHolder: Ref.ObjectRef<AdSession2>
) : StrategyListener(owner, 5) {

    override fun onLoadFinished(success: Boolean) {
        // A failed load does not complete here, so completion waits for the bid round or a show or
        // strategy result.
        if (success) completion.complete(Unit)
    }

    override fun onRequestStarted(networkType: String?, factoryName: String?) {
        if (networkType?.isNotEmpty() == true) {
            // Only requests that name a network are counted. Each one must later be matched by
            // onNoBidRequired or onRevenue with a non-empty id, or the counter never reaches zero.
            pendingBidCounter.element = pendingBidCounter.element + 1
        }
    }

    override fun onNoBidRequired(adId: String?) {
        if (adId?.isNotEmpty() == true) {
            pendingBidCounter.element = pendingBidCounter.element - 1
            if (pendingBidCounter.element == 0) {
                val notify = owner.bidNotifyMap[adBeanHolder.element.sessionId.toString()]
                if (notify != null) {
                    if (owner.isRandomizedBid) {
                        if (bidResult.element > 0) {
                            // In randomized mode the notifier gets 60% to 99% of the best revenue;
                            // for example, a best of 2.0 gives a price between 1.2 and 1.98. With
                            // no positive revenue it is told the bid failed.
                            notify.onC2SSuccess(Random.nextDouble(0.6, 0.99) * bidResult.element)
                        } else {
                            notify.onC2SFailed()
                        }
                    } else {
                        notify.onC2SSuccess(
                            owner.computeBidPrice(placement.placementId, 2)
                        )
                    }
                }
                if (!completedFlag.getAndSet(true)) {
                    completion.complete(Unit)
                }
            }
        }
    }

    override fun reportShowResult(bean: AdSession2, result: AdItem, code: Int, reason: String?) {
        super.reportShowResult(bean, result, code, reason)
        if (!completedFlag.getAndSet(true)) {
            completion.complete(Unit)
        }
        // Also completes the coroutine delegate registered under this placement's id, if there is
        // one.
        owner.coroutineDelegates.find { it.name == placement.placementId }?.let {
            it.delegate.complete(Unit)
        }
    }

    override fun handleStrategyResult(bean: AdSession2, result: AdItem) {
        super.handleStrategyResult(bean, result)
        if (!completedFlag.getAndSet(true)) {
            completion.complete(Unit)
        }
        owner.coroutineDelegates.find { it.name == placement.placementId }?.let {
            it.delegate.complete(Unit)
        }
    }

    override fun onRevenue(revenue: Double, adId: String?) {
        if (adId?.isNotEmpty() == true) {
            // Keeps the highest revenue reported. For example, reports of 0.5, then 0.8, then 0.3
            // leave 0.8.
            bidResult.element = maxOf(bidResult.element, revenue)
            pendingBidCounter.element = pendingBidCounter.element - 1
            owner.reportRevenue(bidResult.element, placement.placementId, "")
            if (pendingBidCounter.element == 0) {
                val notify = owner.bidNotifyMap[adBeanHolder.element.sessionId.toString()]
                if (notify != null) {
                    if (owner.isRandomizedBid) {
                        if (bidResult.element > 0) {
                            notify.onC2SSuccess(Random.nextDouble(0.6, 0.99) * bidResult.element)
                        } else {
                            notify.onC2SFailed()
                        }
                    } else {
                        notify.onC2SSuccess(
                            owner.computeBidPrice(placement.placementId, 2)
                        )
                    }
                }
                if (!completedFlag.getAndSet(true)) {
                    completion.complete(Unit)
                }
            }
        }
    }
}
