package transport

/** One event to send: its name and its encoded bytes. */
class EventPayload(@JvmField val name: String, @JvmField val bytes: ByteArray)
