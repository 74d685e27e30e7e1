package invalidation

import androidx.room.IMultiInstanceInvalidationService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One observer of the invalidation service: the watched [tableIds] with their [tableNames]
 * (same order), and the [callback] whose client gets the changed names.
 */
class TableObserver(val callback: Callback, val tableIds: IntArray, val tableNames: Array<String>) {
    /** The one-name set of a single-table observer, built once. */
    val singleTableSet: Set<String> = if (tableNames.size == 1) setOf(tableNames[0]) else emptySet()

    /** The observer's link to its client. */
    class Callback(val client: Client)

    /** A bound client: its id at the service, the service while bound, and whether it stopped. */
    class Client(val clientId: Int) {
        val stopped = AtomicBoolean(false)

        @Volatile
        var service: IMultiInstanceInvalidationService? = null
    }
}
