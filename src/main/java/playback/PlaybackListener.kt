package playback

/** Receives the changes of a listener set: entries added, changed, removed, cleared, released. */
interface PlaybackListener {
    fun onAdded(entry: ListenerEntry) {}
    fun onChanged(entry: ListenerEntry) {}
    fun onRemoved(entry: ListenerEntry) {}
    fun onCleared() {}
    fun onReleased() {}
}
