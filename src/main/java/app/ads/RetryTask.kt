package app.ads

import app.model.AdItem

/**
 * Coroutine body that passes [item] to [AdManager.requestAd] with its
 * default arguments and returns the result.
 */
class RetryTask(
    private val host: AdManager,
    private val timeoutSec: Double,
    private val item: AdItem,
) {

    suspend fun run(): Any? {
        // The result of requestAd is returned unchanged to the coroutine's caller.
        return host.requestAd(item)
    }
}
