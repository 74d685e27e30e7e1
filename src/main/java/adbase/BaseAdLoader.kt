package adbase

import java.util.Collections
import java.util.WeakHashMap

/** Keeps which ad loaders have a load in flight, so a finished load can be told apart from a running one. */
object BaseAdLoader {
    private val loading: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun markLoadStarted(loader: Any) {
        synchronized(loading) { loading.add(loader) }
    }

    /** The load of [loader] is over, whatever its outcome. */
    @JvmStatic
    fun markLoadFinished(loader: Any) {
        synchronized(loading) { loading.remove(loader) }
    }

    @JvmStatic
    fun isLoading(loader: Any): Boolean = synchronized(loading) { loader in loading }
}
