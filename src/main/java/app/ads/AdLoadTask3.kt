/*
 * Loads an item directly, or fills it after a random 50–99 ms pause.
 */
package app.ads

import kotlin.random.Random
import kotlinx.coroutines.delay

suspend fun loadItemOnce(ad: AdManager, item: AdItem) = ItemLoader.load(ad, item)

suspend fun fillItemAfterDelay(ad: AdManager, item: AdItem) = run {
    val delayTime = Random.nextLong(50L, 100L)
    delay(delayTime)
    ad.fill(item)
}
