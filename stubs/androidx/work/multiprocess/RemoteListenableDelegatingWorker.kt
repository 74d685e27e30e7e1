// Stand-in for WorkManager's multi-process worker (work-multiprocess, not on the class path): only
// what the app reads, its parameters and why it was stopped.
package androidx.work.multiprocess

import androidx.work.WorkerParameters

/** A worker that runs its work in another process. */
open class RemoteListenableDelegatingWorker(@JvmField val workerParameters: WorkerParameters) {
    /** Why the work was stopped (0 while it runs). */
    @JvmField
    var stopReason: Int = 0
}
