package listeners

import app.callback.RolloutsListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import remoteconfig.RolloutsState

/** Hands the rollouts fetched by [task] to [listener] once it succeeds ([kind] 7: a new subscriber). */
class SubscriptionCallback(
    @JvmField val rollouts: RolloutsState,
    @JvmField val task: Task<Any?>,
    @JvmField val listener: RolloutsListener,
    @JvmField val kind: Int
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        listener.onRolloutsStateChanged(result)
    }
}
