/*
 * Throttles a flow into a producer scope. Values arriving within a 1500 ms window overwrite a
 * shared pending slot, and a timer job sends the latest of them when the window ends. The mutex
 * guards the pending slot and the job reference, which the launcher creates and shares.
 */
package app.util2

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref

/**
 * Sends the first value at once; later values are held and only the latest one is sent
 * once 1500 ms have passed.
 */
class ConfigWatchCollector(
    val enabledState: Ref.BooleanRef,
    val scope: ProducerScope<Any?>,
    val mutex: Mutex,
    val pendingRef: Ref.ObjectRef<Any?>,
    val flagRef: Ref.ObjectRef<Job?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (enabledState.element.not()) {
            mutex.withLock {
                pendingRef.element = value
                // A new timer starts only when none is running, so values within a window just
                // replace the pending one.
                if (flagRef.element == null || flagRef.element?.isCompleted == true) {
                    flagRef.element?.cancel()
                    flagRef.element =
                        scope.launch {
                            delay(1500)
                            mutex.withLock {
                                // A null pending value is not sent. For values at 0, 500 and 1000
                                // ms, the first goes out at once and the 1000 ms one at about 1500
                                // ms.
                                pendingRef.element?.let { scope.send(it) }
                                pendingRef.element = null
                                flagRef.element = null
                            }
                        }
                }
            }
        } else {
            scope.send(value)
            // Only the first value takes this immediate path; every later value, even after a
            // quiet period, waits for a timer.
            enabledState.element = false
            mutex.withLock {
                pendingRef.element = null
                flagRef.element?.cancel()
                flagRef.element =
                    scope.launch {
                        delay(1500)
                        mutex.withLock {
                            pendingRef.element?.let { scope.send(it) }
                            pendingRef.element = null
                            flagRef.element = null
                        }
                    }
            }
        }
    }
}
