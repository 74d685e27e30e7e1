package app.tasks

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Runs the realtime-config work one task after another on a single background thread. */
open class TaskQueue(private val executor: Executor = Executors.newSingleThreadExecutor()) {
    open fun post(task: Runnable) {
        executor.execute(task)
    }
}
