/*
 * Cancels any running sync job and lowers the syncing flag, then runs ClearDataJob for the current
 * user on the IO dispatcher.
 */
package app.cache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import startup.AppInitializer

object ClearDataStarter {
    suspend fun start(onDone: () -> Unit) {
        val userId = AppInitializer.getUserId()
        SyncManager.syncJob?.cancel()
        SyncManager.isSyncing.value = false
        withContext(Dispatchers.IO) {
            ClearDataJob.run(userId, onDone)
        }
    }
}
