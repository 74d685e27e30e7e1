package app.runnable

import app.bridge.CallbackDispatcher

/**
 * Hands [result] to [dispatcher] on the thread this is posted to (BackgroundTask kind 9 posts it
 * to the caller's handler once the job has computed the value). [kind] is the merged-lambda
 * selector the caller passes (21) and picks nothing else here.
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val dispatcher: CallbackDispatcher,
    @JvmField val result: Any?
) : Runnable {
    override fun run() {
        dispatcher.accept(result)
    }
}
