package app.callback

import app.task.TaskArgument

/** Runs a dispatched task with its argument (DispatchTask calls it on the dispatching thread). */
fun interface TaskCallback {
    fun dispatch(argument: TaskArgument)
}
