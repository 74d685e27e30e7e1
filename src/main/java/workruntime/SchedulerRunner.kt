package workruntime

import androidx.work.Configuration

/** Hands the queued work to every scheduler. */
object SchedulerRunner {
    @JvmStatic
    fun schedule(configuration: Configuration, database: WorkStore, schedulers: List<WorkScheduler>) {
        for (scheduler in schedulers) scheduler.schedule()
    }
}
