/*
 * Routes an accepted value one of three ways, chosen by role: to a wrapped consumer, to a
 * completion handler, or to every consumer queued in ResultRegistry under a name.
 */
package app.bridge

import results.ResultRegistry
import results.ResultWrapper
import function.ResultConsumer
import support.WorkCompletionHandler

// Forwards an accepted value in the way selected by [role].
class CallbackDispatcher(
    var tag: Any?,
    val role: Int,
) : ResultConsumer {
    constructor() : this(null, 0)

    override fun accept(value: Any?) {
        when (role) {
            0 -> {
                val c = tag as ResultConsumer? ?: throw NullPointerException("Listener is not set.")
                c.accept(value)
            }
            1 -> {
                val r = value as ResultWrapper? ?: ResultWrapper(-3)
                val callback = tag as WorkCompletionHandler
                callback.complete(r)
            }
            else -> {
                val result = value as ResultWrapper?
                val componentName = tag as String
                val consumers = synchronized(ResultRegistry.lock) {
                    val dispatcher = ResultRegistry.pendingCallbacks
                    // Removing the entry under ResultRegistry.lock lets one dispatch claim the
                    // queued list. The consumers are then called outside the lock, and a missing
                    // entry returns without calling anything.
                    val pending = dispatcher.get(componentName) as ArrayList<*>? ?: return
                    dispatcher.remove(componentName)
                    pending
                }
                for (i in consumers.indices) {
                    (consumers[i] as ResultConsumer).accept(result)
                }
            }
        }
    }
}
