package workruntime

import androidx.work.WorkManager
import androidx.work.WorkRequest

/** A chain of work requests to enqueue together with [workManager]. */
class WorkChain(@JvmField val workManager: WorkManager, @JvmField val requests: List<WorkRequest>) {
    @JvmField
    var enqueued: Boolean = false
}
