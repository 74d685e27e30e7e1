/*
 * Starts ad loads for a controller and waits on them in a set order. preload launches one task per
 * item, one second apart; loadAll starts an optional preload job, loads uncached primary and
 * secondary items through the controller's loader, then waits on the preload job, a refresh
 * started after it, and the recorded load collections.
 */
package app.ads

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import java.util.UUID

class AdPreloadCoroutine {
    suspend fun preload(adLoadManager: AdManager, preloadScope: CoroutineScope): List<Any?> {
        // The delay follows every launch, so three items start at about 0 s, 1 s and 2 s, and
        // awaiting begins near 3 s.
        val jobs = adLoadManager.items.map { adItem ->
            preloadScope.async(block = AdLoadTask3(adLoadManager, adItem, 0))
                .also { delay(1_000L) }
        }
        return jobs.awaitAll()
    }

    suspend fun loadAll(task: AdLoadController, context: Context) {
        task.preloadJob = if (task.preloadItems.isEmpty()) {
            null
        } else {
            CoroutineScope(Dispatchers.IO + NonCancellable).async(block = AdLoadTask2(task, context, 3))
        }
        val cachedAds = task.cache.j(task.adUnitId)
        for (adUnit in task.primaryItems) {
            val isCached = cachedAds.any { it.adItem.id == adUnit.id }
            if (!isCached) {
                val loadId = UUID.randomUUID().toString()
                task.loadRequests.add(AdRecord(adUnit.id))
                task.loadResults.add(AdRecord(adUnit.id))
                task.loader.load(adUnit, -1.0, AdLoadListener(task, adUnit, loadId)).start()
            }
        }
        // The cache is read again so entries added while primary loads were started count here.
        val cachedAds2 = task.cache.j(task.adUnitId)
        for (adUnit in task.secondaryItems) {
            val isCached = cachedAds2.any { it.adItem.id == adUnit.id }
            if (!isCached) {
                task.loader.load(adUnit, -1.0, AdLoadListener(task, adUnit, "")).start()
            }
        }
        // The refresh starts only after the preload job has finished.
        var refreshJob: Deferred<*>? = null
        // Without a preload job no refresh is started and refreshJob stays null.
        task.preloadJob?.let {
            it.join()
            refreshJob = CoroutineScope(Dispatchers.IO).async(block = AdRefreshTask(task, 4))
        }
        task.loadRequests.awaitAll()
        task.extraLoads.awaitAll()
        // coroutineScope returns only after the block and any children it started finish.
        val scopedJob = coroutineScope(ScopedLoadTask(task))
        refreshJob?.await()
        scopedJob.await()
        task.loadResults.awaitAll()
        task.finalLoads.awaitAll()
    }
}
