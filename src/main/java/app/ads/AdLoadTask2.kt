/*
 * Runs the ad loaders as suspending steps. Two helpers launch three coroutines on a caller's scope
 * and wait for all of them. The loaders copy a manager's or session's lists, sort the copy, pause,
 * and refill only when the cache holds no available entry of the watched types. resolveBids keeps
 * a time-stamped queue of held bids, evicts stale ones, and keeps only the highest price.
 */
package app.ads

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * All three jobs start before any join, so they run concurrently and the call waits as long as the
 * slowest job.
 */
suspend inline fun syncTargetLoads(scope: CoroutineScope, target: SyncTarget) {
    val job1 = scope.launch { syncTargetTask(target, DownloadRunner) }
    val job2 = scope.launch { syncTargetTask(target, FloorspaceSlot) }
    val job3 = scope.launch { syncTargetTask(target, MapAdDownloadRunner) }
    
    job1.join()
    job2.join()
    job3.join()
}

suspend fun loadAdsFromManager(ad: AdManager, context: Context) {
    // Sorts a snapshot rather than ad.pending itself, and an empty snapshot returns before any
    // delay.
    val copy = ArrayList<AdItem>()
    copy.addAll(ad.pending)
    if (copy.isEmpty()) return
    
    AdSorter.sort(copy)
    
    val first = copy[0]
    val provider = AdHelper.getProvider(first.type)
    // Only the first item after sorting decides the wait: a missing or unready provider costs one
    // 2000 ms pause, and the call proceeds either way.
    if (provider == null || !provider.isReady()) {
        delay(2000L)
    }
    
    val entries = ad.cache.getEntries(ad.placementId)
    // One available type-60 entry is enough to skip the refill.
    var count = 0
    for (e in entries) {
        if (e.item.type == 60 && e.item.isAvailable()) count++
    }
    
    if (count == 0) {
        AdManager.refill(ad, context, copy)
    }
}

suspend fun loadWaitingAds(ad: AdManager, context: Context) {
    val copy = ArrayList<AdItem>()
    copy.addAll(ad.waiting)
    copy.addAll(ad.failed)
    if (copy.isEmpty()) return
    
    AdSorter.sort(copy)
    
    // The call waits 1000 ms in every case, or 3000 ms in total when extraWait is set.
    delay(1000L)
    if (ad.extraWait) delay(2000L)
    
    val entries = ad.cache.getEntries(ad.placementId)
    var count = 0
    for (e in entries) {
        // Type 6 and type 14 both count here, unlike the type-60 check in loadAdsFromManager.
        if ((e.item.type == 6 || e.item.type == 14) && e.item.isAvailable()) count++
    }
    
    if (count == 0) {
        AdManager.refillMissing(ad, context, copy)
    }
}

suspend fun resolveBids(controller: AdLoadController, context: Context) {
    // An empty candidate list becomes null, so the call returns before the queue is touched.
    val cand = controller.candidates.ifEmpty { null } ?: return
    
    // Filter old entries
    val pairs = controller.queue.pairs
    // Stale pairs are collected first and removed in a second pass, so pairs is not modified while
    // it is being iterated. A pair is stale when it is more than 3,000,000 ms old, and each
    // removed pair is released with a null reason.
    val expiredItems = ArrayList<Pair<Long, AdItem>>()
    for (pair in pairs) {
        if (System.currentTimeMillis() - pair.first > 3000000L) {
            expiredItems.add(pair)
        }
    }
    for (exp in expiredItems) {
        if (pairs.remove(exp)) {
            controller.release(exp.second, null)
        }
    }
    
    // At most two picks come back, and every one after the first is released, so only top reaches
    // the comparison.
    val selected = AdSorter.select(context, cand, 2)
    val overflow = selected.drop(1)
    for (lost in overflow) {
        controller.release(lost, LossReason.LOST_TO_HIGHER_BIDDER)
    }
    
    val top = selected.firstOrNull()
    if (top != null) {
        // Highest-priced bid currently held
        var bestPair = pairs.firstOrNull()
        if (bestPair != null && pairs.size > 1) {
            var current = bestPair.second.price?.value ?: 0.0
            for (item in pairs.drop(1)) {
                val curr = item.second.price?.value ?: 0.0
                if (current.compareTo(curr) < 0) {
                    bestPair = item
                    current = curr
                }
            }
        }
        
        val best = bestPair?.second
        
        if (best != null) {
            val bPrice = best.price?.value ?: 0.0
            val topPrice = top.price?.value ?: 0.0
            
            val topPrice2 = top.price?.value ?: 0.0
            val bPrice2 = best.price?.value ?: 0.0
            
            // On equal prices the held bid stays and top is released.
            if (topPrice2 > bPrice2) {
                pairs.add(Pair(System.currentTimeMillis(), top))
                top.price?.let { price -> controller.logBid(top.id, price.hashCode().toString(), price.value) }
                AdStrategyBase.removeRecord(controller.config.type, best.id, controller.placementId, "")
                pairs.removeIf(ItemPredicate(1, ItemFilter.Impl(best, 2)))
                controller.release(best, LossReason.LOST_TO_HIGHER_BIDDER)
            } else {
                controller.release(top, LossReason.LOST_TO_HIGHER_BIDDER)
            }
        } else {
            // With no held bid, top is queued and logged unconditionally.
            pairs.add(Pair(System.currentTimeMillis(), top))
            top.price?.let { price -> controller.logBid(top.id, price.hashCode().toString(), price.value) }
        }
    }
}

suspend fun loadCampaignAds(campaign: CampaignSession, context: Context) {
    val bids = ArrayList<AdItem>()
    bids.addAll(campaign.closedBids)
    if (bids.isEmpty()) return
    
    AdSorter.sort(bids)
    
    val top = bids[0]
    val provider = AdHelper.getProvider(top.type)
    if (provider == null || !provider.isReady()) {
        delay(2000L)
    }
    
    val entries = campaign.bidStore.getEntries(campaign.placementId)
    var count = 0
    for (e in entries) {
        if (e.item.type == 60 && e.item.isAvailable()) count++
    }
    
    if (count == 0) {
        CampaignSession.refill(campaign, context, bids)
    }
}

suspend fun loadCampaignTasks(campaign: CampaignSession, context: Context) {
    val floor = campaign.computeFloorPrice()
    
    // Only indices 1 and 2 of each list get new ranks, from the floor price. The rank at index 0
    // and at any later index is kept.
    val expired = campaign.expiredBids
    for (i in expired.indices) {
        if (i == 1) expired[i].rank = ScoreTable.score(floor, 0)
        if (i == 2) expired[i].rank = ScoreTable.score(floor, 2)
    }
    
    val fallback = campaign.fallbackBids
    for (i in fallback.indices) {
        if (i == 1) fallback[i].rank = ScoreTable.score(floor, 0)
        if (i == 2) fallback[i].rank = ScoreTable.score(floor, 2)
    }
    
    val combinedTasks = ArrayList<AdItem>()
    combinedTasks.addAll(expired)
    combinedTasks.addAll(fallback)
    
    if (combinedTasks.isEmpty()) return
    
    AdSorter.sort(combinedTasks)
    
    // This wait matches loadWaitingAds, with hasPending adding the extra 2000 ms.
    delay(1000L)
    if (campaign.hasPending) {
        delay(2000L)
    }
    
    val entries = campaign.bidStore.getEntries(campaign.placementId)
    var count = 0
    for (e in entries) {
        if ((e.item.type == 6 || e.item.type == 14) && e.item.isAvailable()) count++
    }
    
    if (count == 0) {
        CampaignSession.refillMissing(campaign, context, combinedTasks)
    }
}

suspend inline fun campaignTaskScope(scope: CoroutineScope, campaign: CampaignSession) {
    val job1 = scope.launch { campaignTask(campaign, PlacementToken) }
    val job2 = scope.launch { campaignTask(campaign, FallbackToken) }
    val job3 = scope.launch { campaignTask(campaign, ActiveToken) }
    
    job1.join()
    job2.join()
    job3.join()
}
