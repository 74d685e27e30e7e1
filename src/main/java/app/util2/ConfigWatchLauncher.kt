/*
 * Creates fresh shared state for one collection, with the first value marked to be sent at once.
 * It then suspends while the flow is collected through ConfigWatchCollector.
 */
package app.util2

import app.choice.ChoiceFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.sync.Mutex
import kotlin.jvm.internal.Ref

suspend fun ProducerScope<Any?>.launchConfigWatch(flow: ChoiceFlow) {
    val enabledState = Ref.BooleanRef()
    enabledState.element = true
    val pendingRef = Ref.ObjectRef<Any?>()
    val flagRef = Ref.ObjectRef<Job?>()
    val mutex = Mutex()

    flow.collect(ConfigWatchCollector(enabledState, this, mutex, pendingRef, flagRef))
}
