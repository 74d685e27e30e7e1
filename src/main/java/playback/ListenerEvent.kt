package playback

/** One event of a listener set, sent to each listener with its entry. */
fun interface ListenerEvent {
    fun dispatch(listener: PlaybackListener, entry: ListenerEntry, flag: Boolean)
}
