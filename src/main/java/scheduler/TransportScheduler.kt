package scheduler

import java.util.logging.Logger

/** Queues events for sending: the backends by name, and the queue the send tasks go to. */
class TransportScheduler(@JvmField val backendRegistry: BackendRegistry, @JvmField val eventStore: Any?) {
    /** The backends that can send events, by name. */
    class BackendRegistry {
        private val backends = HashMap<String, Any>()

        fun register(name: String, backend: Any) {
            backends[name] = backend
        }

        fun getBackend(name: String): Any? = backends[name]
    }

    companion object {
        @JvmField
        val logger: Logger = Logger.getLogger(TransportScheduler::class.java.name)
    }
}
