package app.download

/**
 * An entry of [ConversionQueue]: the playlist at [url] of [task]; [ready] when it needs no
 * conversion (already one file).
 */
class QueueItem(val ready: Boolean, val url: String, val task: CacheReadTask)
