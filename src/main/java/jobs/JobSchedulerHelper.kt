package jobs

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context

/** The app's scheduled jobs: those of its own job services, and cancelling by id. */
object JobSchedulerHelper {
    @JvmStatic
    fun getPendingJobs(context: Context, scheduler: JobScheduler?): List<JobInfo>? {
        val all = runCatching { scheduler?.allPendingJobs }.getOrNull() ?: return null
        return all.filter { it.service?.packageName == context.packageName }
    }

    @JvmStatic
    fun cancelJob(scheduler: JobScheduler?, id: Int) {
        runCatching { scheduler?.cancel(id) }
    }

    @JvmStatic
    fun serviceOf(context: Context, cls: Class<*>): ComponentName = ComponentName(context, cls)
}
