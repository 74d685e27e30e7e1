package app.web

import kotlinx.coroutines.flow.FlowCollector

/** [errorHandlerCoroutine] as a flow's catch action, for [vm] with the handling [onErrorAction]. */
class ErrorHandlerCoroutine(
    val vm: Any,
    val continuation: Any?,
    val onErrorAction: Int,
) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>, th: Throwable) =
        errorHandlerCoroutine(onErrorAction, vm, th)
}
