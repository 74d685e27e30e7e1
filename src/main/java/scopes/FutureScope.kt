package scopes

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The scope that coroutine-backed futures run in: the main thread, with no parent job. */
class FutureScope : kotlinx.coroutines.CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.Main
}
