package events

/** An event published on the app's event bus: its type and payload. */
open class AppEvent(@JvmField val type: Class<*>? = null, @JvmField val payload: Any? = null)
