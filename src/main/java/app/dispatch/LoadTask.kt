package app.dispatch

/**
 * A screen's list load: [stateHolder] keeps the list's current state (a page of items, a
 * loading or error state, or [EmptyState]); [reload] loads the list again. UiResultHandler kind 0
 * reloads on each event it collects unless the list is empty.
 */
abstract class LoadTask {

    @JvmField
    val stateHolder = ListState()

    /** Loads the list again; [refresh] starts over from the first page. */
    abstract fun reload(refresh: Boolean)

    /** The current state of a list, set by its load. */
    class ListState {
        @Volatile
        private var state: Any? = null

        fun current(): Any? = state

        fun set(value: Any?) {
            state = value
        }
    }

    companion object {
        @JvmStatic
        fun reload(task: LoadTask, refresh: Boolean) = task.reload(refresh)
    }
}
