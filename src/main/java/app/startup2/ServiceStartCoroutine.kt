/*
 * Waits 1.5 seconds, then initializes the database provider.
 */
package app.startup2

import app.storage.DatabaseProvider
import kotlinx.coroutines.delay

class ServiceStartCoroutine {
    suspend fun run() {
        delay(1500L)
        DatabaseProvider.initialize()
    }
}
