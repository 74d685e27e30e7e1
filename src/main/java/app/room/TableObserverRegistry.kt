package app.room

import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineScope

/**
 * The table-change registry that DownloadTaskHandler joins when it binds the invalidation service:
 * the watched [database], its [tableNames] and the observers registered under [observerMapLock].
 */
class TableObserverRegistry(val database: Database, val tableNames: Array<String>) {
    /** The database the tables belong to, with the scope its work runs in. */
    class Database(val coroutineScope: CoroutineScope)

    val trackerCore = TrackerCore(tableNames)

    val observerMapLock = ReentrantLock()

    val observerMap: MutableMap<Any, TableObserver> = LinkedHashMap()

    /** Resolves table names to ids and counts the observers of each table. */
    class TrackerCore(private val tableNames: Array<String>) {
        val tableStates = TableStates(tableNames.size)

        /** The names that exist, and their ids (index in [tableNames]). */
        fun resolveTables(names: Array<String>): Pair<Array<String>, IntArray> {
            val known = names.filter { name -> tableNames.any { it.equals(name, ignoreCase = true) } }
            val ids = known.map { name -> tableNames.indexOfFirst { it.equals(name, ignoreCase = true) } }
            return Pair(known.toTypedArray(), ids.toIntArray())
        }
    }

    /** How many observers watch each table id. */
    class TableStates(size: Int) {
        val counts = IntArray(size)

        fun onObserverAdded(ids: IntArray) {
            synchronized(counts) { ids.forEach { if (it in counts.indices) counts[it]++ } }
        }
    }
}
