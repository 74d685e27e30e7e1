package app.task

/** What a dispatched task works on: its [name] and [payload]. */
class TaskArgument(@JvmField val name: String = "", @JvmField val payload: Any? = null)
