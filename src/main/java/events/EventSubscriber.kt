package events

/** Receives the app events it subscribed to. */
fun interface EventSubscriber {
    fun onEvent(event: AppEvent)
}
