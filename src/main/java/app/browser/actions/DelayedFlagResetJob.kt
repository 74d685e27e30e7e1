package app.browser.actions

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body BookmarkUpdateAction launches: [delayedFlagReset] (AdHelper stays locked for
 * 1234 ms, then is released). [kind] and [completion] are the decompiled lambda's unused slots.
 */
class DelayedFlagReset(
    @JvmField val kind: Int,
    @JvmField val completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<*>, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = { delayedFlagReset() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? =
        body.startCoroutineUninterceptedOrReturn(scope, continuation as Continuation<Unit>)
}
