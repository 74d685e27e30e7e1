package invalidation

import androidx.room.IMultiInstanceInvalidationService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One process's interest in some tables of a database shared between processes: the table ids and
 * names it watches (in the same order) and the [callback] that reaches its client.
 */
class TableObserver(
    @JvmField val tableIds: IntArray,
    @JvmField val tableNames: Array<String>,
    @JvmField val callback: Callback,
) {
    /** The one table name of a single-table observer, built once. */
    @JvmField
    val singleTableSet: Set<String> = if (tableNames.isNotEmpty()) setOf(tableNames[0]) else emptySet()

    /** Reaches the observer's client. */
    class Callback(@JvmField val client: Client)

    /** A client of the invalidation service: its id, whether it stopped, and the service it uses. */
    class Client(@JvmField val clientId: Int) {
        @JvmField
        val stopped = AtomicBoolean(false)

        @Volatile
        @JvmField
        var service: IMultiInstanceInvalidationService? = null
    }
}
