/*
 * Waits eight seconds, then asks AdManager to preload an insert ad of the given mode.
 */
package ads

import kotlinx.coroutines.delay

suspend fun preloadAfterDelay(type: AdLoadMode) {
    delay(8000L)
    AdManager.preloadInsertByType(type)
}
