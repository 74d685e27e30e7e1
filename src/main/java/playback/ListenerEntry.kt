package playback

/** One entry (an item and its listener data) handed to a [PlaybackListener]. */
open class ListenerEntry(@JvmField val value: Any? = null)
