package app.ads

import admodel.AdItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// While the shared flag is set the delay is skipped; the first step to run clears it.
class DelayedLoadStep(
    private val delayFlag: Ref.BooleanRef,
    private val adLoadManager: AdManager,
    private val adUnit: AdItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!delayFlag.element) {
            // Every step after the first waits one second, so later loads start about a second
            // after the first one rather than one after another.
            delay(1_000L)
        }
        delayFlag.element = false
        adLoadManager.loadAdUnit(adUnit)
    }
}
