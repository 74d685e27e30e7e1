package app.download

/**
 * A queued download that needs no conversion ([QueueItem.ready]): its file at [QueueItem.url] is
 * taken as the finished video, as after a conversion ([HlsResolveContinuation]).
 */
class NaviItem(private val item: QueueItem) {
    suspend fun run() = HlsResolveContinuation(item.task, item.url).run()
}
