package app.startup2

import app.coroutines.CoroutineLauncher
import app.storage.DatabaseProvider

class ServiceStartCoroutine {
    suspend fun run() {
        // Database initialization starts 1500 ms after this coroutine begins.
        CoroutineLauncher.delay(1500L)
        DatabaseProvider.initialize()
    }
}
