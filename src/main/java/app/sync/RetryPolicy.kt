package app.sync

/** How long the realtime-config connection waits before retry number [attempt]: doubling from 1 s, at most 1 min. */
open class RetryPolicy {
    open fun delayMillis(attempt: Int): Long = minOf(60_000L, 1_000L shl attempt.coerceIn(0, 6))
}
