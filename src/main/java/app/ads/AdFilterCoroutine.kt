/*
 * Drops items already in the manager's cache for its ad unit, starts one load per remaining item
 * on the preload scope, and waits for all; candidates use delayed steps sharing one flag, retries
 * a task built with argument 1.
 */
package app.ads

import admodel.AdItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class AdFilterCoroutine {
    private fun isCached(adLoadManager: AdManager, adItem: AdItem): Boolean {
        val adCacheList = adLoadManager.cache.j(adLoadManager.adUnitId)
        return adCacheList.any { it.adItem.id == adItem.id }
    }

    suspend fun filterCandidates(adLoadManager: AdManager, preloadScope: CoroutineScope): List<Unit> {
        // One flag is shared by all steps of this call, so once a step clears it, later steps wait
        // 1 s first.
        val delayFlag = Ref.BooleanRef().apply { element = true }
        val adsToLoad = adLoadManager.candidates.filterNot { isCached(adLoadManager, it) }
        val loadJobs = adsToLoad.map {
            preloadScope.async(
                Dispatchers.IO + NonCancellable,
                block = DelayedLoadStep(delayFlag, adLoadManager, it)
            )
        }
        // Empty when every candidate was cached.
        return loadJobs.awaitAll()
    }

    suspend fun filterRetry(adLoadManager: AdManager, preloadScope: CoroutineScope): List<Any?> {
        val adsToRetry = adLoadManager.retryCandidates.filterNot { isCached(adLoadManager, it) }
        val retryJobs = adsToRetry.map {
            preloadScope.async(
                Dispatchers.IO + NonCancellable,
                block = AdLoadTask3(adLoadManager, it, 1)
            )
        }
        return retryJobs.awaitAll()
    }
}
