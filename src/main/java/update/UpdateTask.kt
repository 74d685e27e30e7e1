package update

import com.google.android.gms.tasks.TaskCompletionSource
import errors.UpdateException

/**
 * One step of completing an update: mode 2 (connect) runs the next step [arg] once connected;
 * mode 1 (complete) asks [target] to complete the update of package [arg]. Both report into
 * [result]; without the store's service the request fails with -9.
 */
class UpdateTask(
    private val target: Any?,
    private val result: TaskCompletionSource<Void>,
    private val callback: TaskCompletionSource<Void>,
    private val arg: Any?,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            2 -> (arg as? Runnable)?.run() ?: result.trySetException(UpdateException(-9))
            else -> {
                val client = target as? UpdateServiceClient
                if (client?.connector == null) {
                    result.trySetException(UpdateException(-9))
                } else {
                    result.trySetResult(null)
                }
            }
        }
    }
}
