package events

/** Posted when the photo on screen in the viewer was deleted. */
class PhotoDeletedEvent(@JvmField val path: String? = null)
