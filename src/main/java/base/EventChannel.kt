package base

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** One-off UI events of a view model (messages, navigation) for its screen to collect. */
class EventChannel {
    private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 8)

    val events: SharedFlow<Any> get() = flow

    fun send(event: Any): Boolean = flow.tryEmit(event)
}
