package tasks

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Runs submitted tasks one after another on a background thread. */
class TaskQueue(private val executor: Executor = Executors.newSingleThreadExecutor()) {
    fun submit(task: Runnable) {
        executor.execute(task)
    }
}
