package workscheduling

import androidx.work.impl.WorkDatabase
import workconfig.WorkRequestStore

/** Hands the pending work of [database] to the schedulers once a work item changed. */
object WorkDispatcher {
    /** Every scheduler hears of each work item that is still waiting to run. */
    @JvmStatic
    fun dispatch(store: WorkRequestStore, database: WorkDatabase, schedulers: List<WorkListener>) {
        val pending = database.workSpecDao().getEligibleWorkForScheduling(store.configuration.maxSchedulerLimit)
        for (spec in pending) {
            for (scheduler in schedulers) scheduler.handle(spec.id)
        }
    }
}
