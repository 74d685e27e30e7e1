package Mb

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Coroutine starts as the compiled code calls them: launch with defaults, and the main scope. */
object H_2 {
    private val main = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Launches [block] (a suspending function of the scope) in [scope]; a null [context] or
     * [start] means the default; [mask] tells which of them were left out and changes nothing.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun w(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Unit)

    /** The app-wide scope on the main thread. */
    @JvmStatic
    fun d(): CoroutineScope = main
}
