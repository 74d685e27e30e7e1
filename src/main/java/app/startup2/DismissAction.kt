package app.startup2

import app.analytics3.EventReporter

/**
 * What runs when a prompt is turned down or closed without its action (storage permission denied,
 * an interstitial closed, a dialog cancelled): the dismissal is logged, nothing else happens.
 * [kind] tells the prompt; [owner] is the view or screen it belongs to, when there is one.
 */
class DismissAction(@JvmField val owner: Any?, @JvmField val kind: Int) : () -> Unit {
    constructor(kind: Int) : this(null, kind)

    override fun invoke() {
        EventReporter.logEvent("ZB_Dismiss", kind.toString())
    }
}
