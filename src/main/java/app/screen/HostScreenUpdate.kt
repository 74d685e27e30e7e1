package app.screen

import kotlinx.coroutines.CoroutineScope

/** Hands [state] to [screen]; run on the main dispatcher by the flow collector that received it. */
class HostScreenUpdate(
    private val state: Any?,
    private val screen: HostScreen,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        screen.render(state)
    }
}
