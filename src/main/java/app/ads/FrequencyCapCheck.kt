/*
 * Decides, inside a coroutine, whether one more ad may be requested for a placement and, if so,
 * starts that request. It counts cached sessions with the same platformId and level as adRequest.
 * At adHolder.maxSessions or more it resumes with false; otherwise it starts
 * adHolder.loader.request. The AtomicBoolean and the continuation are wrapped in CapListener,
 * which is handed to the CapLoadListener of that request.
 */
package app.ads

import app.data.AdItem
import app.ads.CapLoadListener as b_2
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine

class FrequencyCapCheck(
    val adHolder: AdHelperHolder,
    val adRequest: AdItem?,
    val price: Double,
) : suspend (CoroutineScope) -> Boolean {

    // Resolves to false as soon as the per-platform session cap is reached
    override suspend fun invoke(scope: CoroutineScope): Boolean = suspendCoroutine { safeCont ->
        var cap = 0
        val fired = AtomicBoolean(false)
        val complete = CapListener(fired, safeCont, 1)
        // A disabled loader or a null request resolves false at once.
        if (adHolder.loader.enabled && adRequest != null) {
            val platform = adRequest.platformId
            val snapshot = adHolder.sessionCache.sessionsFor(adHolder.placementKey)
            for (item in snapshot) {
                if (item.adInfo.platformId == platform && item.adInfo.level == adRequest.level) {
                    cap++
                }
            }
            // For example, with maxSessions 2 and two matching sessions cached, this resolves
            // false; with one, the request starts.
            if (cap >= adHolder.maxSessions) {
                complete(false)
            } else {
                // Non-bidding requests pass -1.0 in place of the price.
                val priceToUse = if (!adRequest.isBidding) -1.0 else price
                adHolder.loader.request(adRequest, priceToUse, b_2(adHolder, complete, adRequest, 11)).start()
            }
        } else {
            complete(false)
        }
    }
}
