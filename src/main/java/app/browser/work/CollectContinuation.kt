package app.browser.work

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of one flow collection step (IterableCollector hands each element to it): values
 * go on to the downstream [collector]; the result is COROUTINE_SUSPENDED while the emit suspends.
 */
open class CollectContinuation(private val collector: FlowCollector<Any?>) : sb.g_2 {
    @Suppress("UNCHECKED_CAST")
    override fun emit(value: Any?, continuation: Any?): Any? {
        val step: suspend () -> Unit = { collector.emit(value) }
        return step.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
