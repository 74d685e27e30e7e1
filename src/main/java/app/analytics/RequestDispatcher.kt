package app.analytics

import java.util.concurrent.Executor

/**
 * Sends queued event requests: each one runs on [executor] through a backend of [registry];
 * [config] and [state] are the client settings and state it was built with.
 */
class RequestDispatcher(
    @JvmField val executor: Executor,
    @JvmField val config: Any?,
    @JvmField val registry: NetworkRegistry,
    @JvmField val state: Any?
) {
    /** Runs [request] on the executor. */
    fun dispatch(request: Runnable) {
        executor.execute(request)
    }
}
