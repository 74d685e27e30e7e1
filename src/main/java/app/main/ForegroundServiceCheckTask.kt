/*
 * Waits 1234 ms, then calls DatabaseProvider.start() once per run.
 */
package app.main

import app.data.DatabaseProvider
import kotlinx.coroutines.delay

class ForegroundServiceCheckTask {
    suspend fun run() {
        delay(1234L)
        DatabaseProvider.start()
    }
}
