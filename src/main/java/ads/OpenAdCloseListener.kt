package ads

import adcallback.AdListener
import admodel.AdError2
import app.callback.AdCallbackHandler

/**
 * The listener of an open ad shown through a full-screen slot (kind 12): once the ad closes or
 * fails to show, the caller waiting in [listener] goes on.
 */
class OpenAdCloseListener(@JvmField val listener: AdCallbackHandler?, @JvmField val kind: Int) : AdListener {
    /** The open-format slot's own open ad (kind 0). */
    constructor(listener: AdCallbackHandler?) : this(listener, 0)

    override fun onError(source: Any?, error: AdError2) {
        listener?.onAdSkipped()
    }

    override fun onAdClose() {
        listener?.onAdSkipped()
    }
}
