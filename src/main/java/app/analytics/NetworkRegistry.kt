package app.analytics

import java.util.concurrent.ConcurrentHashMap

/** The transport backends events can be sent through, by name. */
class NetworkRegistry {
    private val backends = ConcurrentHashMap<String, Any>()

    fun register(name: String, backend: Any) {
        backends[name] = backend
    }

    fun get(name: String): Any? = backends[name]
}
