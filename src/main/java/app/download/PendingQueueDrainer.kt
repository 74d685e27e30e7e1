package app.download

import app.util2.AdLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Processes the next item in [ConversionQueue.queue].
 * If the item is already [QueueItem.ready], hands it to [NaviItem] on the main thread
 * and launches the next drain.
 * Otherwise starts the ffmpeg conversion via [ConversionQueue.convertToMp4].
 * An empty queue clears [ConversionQueue.running].
 */
class PendingQueueDrainer {

    suspend fun run() {
        // pollFirst returns null on an empty queue, which ends draining and clears running so a
        // later drain can start.
        val item = ConversionQueue.queue.pollFirst()

        if (item == null) {
            ConversionQueue.running = false
            return
        }

        if (item.ready) {
            // Already converted
            withContext(Dispatchers.Main) { NaviItem(item).run() }
            // Ready items chain straight to the next drain. Unconverted items rely on convertToMp4
            // to launch the follow-up.
            AdLoader.scope.launch { PendingQueueDrainer().run() }
        } else {
            // Needs conversion first
            ConversionQueue.convertToMp4(item.url, item.task)
        }
    }
}
