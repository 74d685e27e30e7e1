package app.download

/** The "convert the next queued video" step under the name ConversionQueue calls it by. */
typealias ResolveVideoContinuation = PendingQueueDrainer
