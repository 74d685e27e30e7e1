package transport

/** Where an event is sent: the name of the backend that sends it. */
class TransportContext(@JvmField val backendName: String)
