/*
 * Bridges coroutines to future-style results: the block runs as an async job in the shared
 * FutureScope. A second coroutine awaits that Deferred with the DeferredFuture as its completion,
 * so the future receives either the result or the exception.
 */
package app.db.sync

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.createCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import scopes.FutureScope

object CoroutineLauncher {
    @JvmField
    val scope = FutureScope()

    @JvmField
    val awaitContext = Dispatchers.Unconfined

    /** Starts [block] in [scope] and returns a future that completes with its result. */
    @JvmStatic
    fun <T> launchFuture(
        context: CoroutineContext,
        undispatched: Boolean,
        block: suspend CoroutineScope.() -> T
    ): DeferredFuture<T> {
        // UNDISPATCHED runs the block on the caller's thread until its first suspension.
        val start = if (undispatched) CoroutineStart.UNDISPATCHED else CoroutineStart.DEFAULT
        val deferred = scope.async(context, start, block)
        val future = DeferredFuture(deferred)
        // createCoroutine only builds the await coroutine; resume is what starts it.
        deferred::await.createCoroutine(future).resume(Unit)
        return future
    }
}
