package app.ads

import app.model.AdItem
import kotlinx.coroutines.delay

/**
 * Coroutine body that takes the first item of the queue picked by [mode],
 * waits 3 s when [AdManager.delayEnabled] is set, and then passes the item
 * to [AdManager.requestAd] if the cache for [AdManager.cacheKey] holds no
 * matching ad. Returns null when the queue is empty.
 */
class PendingCheckLoop(
    private val host: AdManager,
    private val mode: Int,
) {

    suspend fun run(): Any? {
        // Only the head of the queue is checked; an empty queue returns null with no delay and no
        // cache read.
        val item = queueForMode(mode).firstOrNull() ?: return null
        if (host.delayEnabled) delay(3000L)
        var found = false
        for (entry in host.cache.j(host.cacheKey)) {
          val isMatch = matches(entry.adInfo)
          if (isMatch) {
            found = true
            break
          }
        }
        // If a matching ad is already cached, Unit is returned and no new request is made.
        return if (!found) host.requestAd(item) else Unit
    }

    private fun queueForMode(mode: Int): Iterable<AdItem> = when (mode) {
      0 -> host.queue
      1 -> host.retryQueue
      else -> host.waitQueue
    }

    /**
     * Mode 0 needs a type 6 ad that is not invalid; other modes need the ad loaded.
     */
    private fun matches(info: AdItem): Boolean = when (mode) {
      0 -> info.type == 6 && !info.isInvalid()
      1 -> info.type == 26 && info.loaded
      else -> info.type == 22 && info.loaded
    }
}
