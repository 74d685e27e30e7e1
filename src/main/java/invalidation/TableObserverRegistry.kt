package invalidation

import java.util.concurrent.locks.ReentrantLock

/** The observers registered with a database's invalidation tracker, by observer key; guarded by [lock]. */
class TableObserverRegistry {
    @JvmField
    val lock = ReentrantLock()

    @JvmField
    val observers = LinkedHashMap<Any, TableObserver>()
}
