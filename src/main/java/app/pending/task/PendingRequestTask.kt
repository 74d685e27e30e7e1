package app.pending.task

import app.pending.PendingRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits for [request] to be ready (or to time out), then runs [action]. */
class PendingRequestTask(
    private val request: PendingRequest,
    private val action: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var waited = 0L
        while (!request.isReady() && waited < request.timeoutMillis) {
            delay(request.pollMillis)
            waited += request.pollMillis
        }
        if (request.isReady()) action()
    }
}
