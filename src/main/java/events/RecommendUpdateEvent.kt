package events

/** Posted when recommended websites were added to or removed from the home shortcuts. */
class RecommendUpdateEvent(@JvmField val added: Boolean = false, @JvmField val removed: Boolean = false)
