/*
 * Sets the flag before enqueueing, so a repeat call returns without enqueueing again.
 */
package workutil

import workruntime.WorkChain

/** Enqueues a work chain once. */
object ChainEnqueuer {
    @JvmStatic
    fun enqueue(chain: WorkChain) {
        if (chain.enqueued) return
        chain.enqueued = true
        chain.workManager.enqueue(chain.requests)
    }
}
