/*
 * Fans table invalidations out to remote clients. Each call copies the registry's observers under
 * its lock and then works outside the lock. For each observer, it matches the observer's table ids
 * against the invalidated set and sends the matching names to the observer's client service. A
 * stopped client is skipped, and a RemoteException from one client does not end the loop.
 */
package app.db.sync

import android.os.RemoteException
import invalidation.TableObserver
import invalidation.TableObserverRegistry
import kotlin.concurrent.withLock

/**
 * Works out which of each registered observer's tables are among the invalidated table ids
 * and broadcasts those table names through the observer's client.
 */
internal class TableInvalidationHandler(
    private val currentStore: TableObserverRegistry,
) : (Set<Int>) -> Unit {
    override fun invoke(tableIds: Set<Int>) {
        val observers: List<TableObserver> =
            currentStore.lock.withLock { currentStore.observers.values.toList() }

        for (observer in observers) {
            val tableNames: Collection<String> = when {
                observer.tableIds.isEmpty() -> emptyList()
                // A single-table observer reuses its prebuilt set; for example, ids [3] with
                // invalidated {3, 5} yields singleTableSet.
                observer.tableIds.size == 1 -> {
                    val tableId = observer.tableIds[0]
                    if (tableId in tableIds) observer.singleTableSet else emptyList()
                }
                else -> buildSet {
                    observer.tableIds.forEachIndexed { index, tableId ->
                        if (tableId in tableIds) add(observer.tableNames[index])
                    }
                }
            }
            if (tableNames.isNotEmpty()) {
                val client = observer.callback.client
                if (client.stopped.get()) continue
                try {
                    client.service?.broadcastInvalidation(client.clientId, tableNames.toTypedArray())
                } catch (e: RemoteException) {
                    // Ignored: the remote service is unreachable.
                }
            }
        }
    }
}
