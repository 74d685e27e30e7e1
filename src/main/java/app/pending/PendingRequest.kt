package app.pending

/**
 * A request that waits until [isReady] says yes (checked every [pollMillis], at most
 * [timeoutMillis]) before its action runs (PendingRequestTask).
 */
class PendingRequest(
    val pollMillis: Long = 200L,
    val timeoutMillis: Long = 10_000L,
    val isReady: () -> Boolean = { true },
)
