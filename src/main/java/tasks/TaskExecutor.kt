package tasks

import scheduler.TransportScheduler
import transport.EventPayload
import transport.TransportContext

/** Sends one queued event through its backend; there is no transport here, so it is only logged. */
class TaskExecutor(
    @JvmField val scheduler: TransportScheduler,
    @JvmField val context: TransportContext,
    @JvmField val payload: EventPayload,
) : Runnable {
    override fun run() {
        TransportScheduler.logger.fine("event ${payload.name} for ${context.backendName} not sent: no transport")
    }
}
