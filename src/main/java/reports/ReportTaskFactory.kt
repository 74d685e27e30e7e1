package reports

import com.google.android.gms.tasks.Task

/** Starts the next step of a report upload. */
fun interface ReportTaskFactory {
    fun call(): Task<*>
}
