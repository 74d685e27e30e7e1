package coroutines

import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * The app's coroutine helpers: launching blocks in a scope (null context/start mean the defaults),
 * the shared scopes, delays and executor dispatchers. Imported under several package names.
 */
object CoroutineLauncher {
    private val mainScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val defaultScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Starts [block] in [scope]; [mask] is the default-argument mask of the original call and unused. */
    @JvmStatic
    @JvmOverloads
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int = 0
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /** Starts [block] in [scope] and returns its deferred result. */
    @JvmStatic
    @JvmOverloads
    fun <T> launchAsync(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> T,
        mask: Int = 0
    ): Deferred<T> = scope.async(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    /** Suspends for [millis] ms. */
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

    /** The scope on the main thread (UI work). */
    @JvmStatic
    fun mainScope(): CoroutineScope = mainScope

    /** The app-wide background scope. */
    @JvmStatic
    fun defaultScope(): CoroutineScope = defaultScope

    /** The app-wide background scope (same as [defaultScope]). */
    @JvmStatic
    fun appScope(): CoroutineScope = defaultScope

    /** The scope screens launch their loading jobs in; they switch threads themselves. */
    @JvmStatic
    fun scope(): CoroutineScope = mainScope

    /** A dispatcher that runs coroutines on [executor]. */
    @JvmStatic
    fun asCoroutineDispatcher(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
}
