package app.support

import java.util.concurrent.ConcurrentHashMap

/**
 * The app's registry of SDK components, looked up by type (ActivityTracker asks it for the
 * analytics connector). A type nobody registered gives null.
 */
class ClientConfig private constructor() {
    private val components = ConcurrentHashMap<Class<*>, Any>()

    /** Makes [component] the one answer for [type]. */
    fun <T : Any> register(type: Class<T>, component: T) {
        components[type] = component
    }

    /** The component registered for [type], or null. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T? = components[type] as T?

    companion object {
        private val instance = ClientConfig()

        @JvmStatic
        fun getInstance(): ClientConfig = instance
    }
}
