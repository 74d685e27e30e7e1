/*
 * Stores false under a fixed key, then calls whichever suspend function the shared ref holds at
 * that moment.
 */
package app.download

import app.util2.MmkvStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class InvokeCallbackCoroutine(
    @JvmField val callback: Ref.ObjectRef<suspend () -> Unit>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MmkvStore.put(false, "UnxLDhSJyE")
        callback.element.invoke()
    }
}
