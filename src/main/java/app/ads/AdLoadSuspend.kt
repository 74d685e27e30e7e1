/*
 * Suspending helpers that drive ad loading and price reporting for several holder types. Each
 * loader either starts tasks with scope.async and awaits them, or hands off to the holder's own
 * load method, sometimes after a delay. The three price reporters wait 30 ms, compute an eCPM from
 * the loaded ad and its ATAdInfo with revenuePrice, store it and report it with code 4, or report
 * 0.0 when no ad object is present. Bid retry gathers bid items that have no cache entry and
 * requests each one concurrently after a short random pause.
 */
package app.ads

import android.content.Context
import app.util.revenuePrice
import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNative
import com.anythink.rewardvideo.api.ATRewardVideoAd
import d9.AdItem
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

suspend fun loadSyncTarget(target: SyncTarget, scope: CoroutineScope) {
    // The task starts before the groups load, so it runs alongside them, and awaiting it at the
    // end keeps this function suspended until the task completes.
    val job = scope.async(block = SyncTargetTask(target, null, 3))
    // The one-second wait gives the task a head start, and if it finishes the target in that time,
    // neither group is loaded.
    delay(1000L)
    // Try the primary group first and fall back to the backup group
    if (!target.isFinished()) {
        val primaryItems = target.primaryItems
        val primaryExtras = target.primaryExtras
        target.loadGroup(primaryItems, primaryExtras)
        // The backup group loads only when the primary group did not finish the target.
        if (!target.isFinished()) {
            val backupItems = target.backupItems
            val backupExtras = target.backupExtras
            target.loadGroup(backupItems, backupExtras)
        }
    }
    job.await()
}

suspend fun loadAdManager(manager: AdManager, context: Context) {
    manager.loadAds(context)
}

suspend fun loadController(controller: AdLoadController, context: Context) {
    AdListHelper.prepare(controller.items)
    // The item list must not be empty, because the first item's platform selects the adapter.
    val adapter = AdHelper.getAdapter(controller.items[0].platform)
    if (adapter == null || !adapter.isInitialized()) {
        // A missing or uninitialized adapter only adds a 2 s pause, and loading still goes ahead
        // afterwards.
        delay(2000L)
    }
    val entries = controller.cache.getEntries(controller.placementId)
    // Only load when no ready entry of platform 60 is cached yet
    val readyCount = entries.count { it.item.platform == 60 && it.item.isLoaded() }
    if (readyCount == 0) {
        controller.loadItems(context, controller.items)
    }
}

suspend fun loadBanner(holder: BannerAdHolder2, info: ATAdInfo) {
    delay(30L)
    val bannerView = holder.bannerView
    if (bannerView != null) {
        // The eCPM is stored on the holder before it is reported, so later reads of holder.ecpm
        // match the reported value.
        holder.ecpm = revenuePrice(bannerView, info, "d")
        holder.reportEcpm(holder.ecpm, 4)
    } else {
        holder.reportEcpm(0.0, 4)
    }
}

suspend fun loadCampaign(controller: BiddingController, context: Context) {
    BiddingController.loadBids(controller, context)
}

suspend fun loadItemSource(source: ItemSource, info: ATAdInfo) {
    delay(30L)
    // A null nativeAd passes the nullable cast and is then reported as 0.0.
    val nativeAd = source.nativeAd as ATNative?
    if (nativeAd != null) {
        source.ecpm = revenuePrice(nativeAd, info, "d")
        source.reportEcpm(source.ecpm, 4)
    } else {
        source.reportEcpm(0.0, 4)
    }
}

suspend fun loadWebViewHolder(holder: WebViewHolder, scope: CoroutineScope) {
    val firstJob = scope.async(block = WebViewTask(holder, null, 0))
    val secondJob = scope.async(block = WebViewTask(holder, null, 1))
    firstJob.await()
    secondJob.await()
}

suspend fun loadTradPlusReward(reward: TradPlusRewardAd, info: ATAdInfo) {
    delay(30L)
    val rewardAd = reward.rewardAd as ATRewardVideoAd?
    if (rewardAd != null) {
        reward.ecpm = revenuePrice(rewardAd, info, "d")
        reward.reportEcpm(reward.ecpm, 4)
    } else {
        reward.reportEcpm(0.0, 4)
    }
}

suspend fun refreshBid(controller: BiddingController, item: AdItem): Any? {
    // Random delay of 50-100 ms to spread the requests
    delay(Random.nextLong(50L, 100L))
    return controller.requestBid(item)
}

suspend fun retryFailedBids(controller: BiddingController, scope: CoroutineScope): Any? {
    // Items that have no cached entry yet
    val pending = ArrayList<AdItem>()
    for (item in controller.bidItems) {
        // The cache is queried again for each bid item, and an item counts as cached when any
        // entry's item has the same id.
        if (controller.cache.getEntries(controller.placementId)
                .find { it.item.id == item.id } == null) {
            pending.add(item)
        }
    }
    val jobs = pending.map { item ->
        scope.async(Dispatchers.IO + NonCancellable) { refreshBid(controller, item) }
    }
    // Results come back in the order of the pending items, and an empty pending list returns an
    // empty list at once.
    return jobs.awaitAll()
}
