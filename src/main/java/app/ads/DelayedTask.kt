package app.ads

import app.model.AdItem
import kotlinx.coroutines.delay

/**
 * Coroutine body that waits 5000 ms and then hands [item] to
 * [AdSlotLoader.loadItem], unless [source] has already been started.
 */
class DelayedTask(
    private val owner: AdSlotLoader,
    private val source: AdLoadTask,
    private val key: String,
    private val item: AdItem,
) {

    suspend fun run() {
        delay(5000L)
          // getAndSet marks source started in one atomic step; if it was already set, nothing is
          // loaded.
          if (!source.started.getAndSet(true)) {
            AdSlotLoader.loadItem(owner, item, key)
          }
    }
}
