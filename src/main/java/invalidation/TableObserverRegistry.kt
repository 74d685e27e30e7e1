package invalidation

import java.util.concurrent.locks.ReentrantLock

/**
 * The observers of the multi-instance invalidation service, keyed by their client; read under
 * [lock] (TableInvalidationHandler copies them before it broadcasts).
 */
class TableObserverRegistry {
    val lock = ReentrantLock()

    val observers: MutableMap<Any, TableObserver> = LinkedHashMap()
}
