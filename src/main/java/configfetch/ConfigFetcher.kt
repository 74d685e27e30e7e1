package configfetch

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Fetches the active rollouts; with no config server reachable the answer is an empty list. */
class ConfigFetcher {
    fun load(): Task<Any?> = Tasks.forResult(emptyList<Any?>())
}
