/*
 * Maps each use to a kotlinx dispatcher: background to IO for blocking calls, main to the UI
 * thread, compute to Default.
 */
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app picks from. */
object CoroutineDispatchers {
    @JvmField
    val background: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val main: CoroutineDispatcher = Dispatchers.Main

    @JvmField
    val compute: CoroutineDispatcher = Dispatchers.Default
}
