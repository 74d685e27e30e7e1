/*
 * Wraps the job scheduler used for cancelling: get picks it once from the platform service, and
 * cancelAll clears its jobs, doing nothing when no scheduler was found.
 */
package jobs

import android.app.job.JobScheduler
import android.content.Context
import android.os.Build

/** The job scheduler of the app's own job namespace (API 34+; the default scheduler before). */
class NamespaceScheduler private constructor(private val scheduler: JobScheduler?) {
    fun cancelAll() {
        runCatching { scheduler?.cancelAll() }
    }

    companion object {
        private const val NAMESPACE = "androidx.work.systemjobscheduler"

        @JvmStatic
        fun get(context: Context): NamespaceScheduler {
            // From API 34 forNamespace scopes it, so cancelAll removes only that namespace's jobs.
            val base = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?
            val scheduler = if (Build.VERSION.SDK_INT >= 34) base?.forNamespace(NAMESPACE) else base
            return NamespaceScheduler(scheduler)
        }
    }
}
