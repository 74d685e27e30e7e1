package app.sync

import android.content.Context
import app.logging.RequestLogger
import app.tasks.TaskQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Schedules the realtime-config connection for the listeners in [listeners]. There is no config
 * server here, so a scheduled run only logs that nothing was fetched and reports the connection
 * as closed.
 */
class ScheduledFlusher(
    private val logger: RequestLogger,
    private val queue: TaskQueue,
    private val retryPolicy: RetryPolicy,
    private val reporter: ConnectionReporter,
    private val context: Context,
    private val connectionString: String,
    private val listeners: MutableSet<Any?>,
    private val interceptor: RequestInterceptor,
    private val executor: ScheduledExecutorService,
) {
    /** Runs one connection attempt after [delayMillis]. */
    fun schedule(delayMillis: Long) {
        executor.schedule({
            queue.post(Runnable {
                if (listeners.isNotEmpty()) {
                    logger.log("realtime config: no server for $connectionString")
                }
                reporter.onConnectionChanged(false)
            })
        }, delayMillis, TimeUnit.MILLISECONDS)
    }
}
