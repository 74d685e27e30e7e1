package app.browser.actions

import androidx.lifecycle.Observer

/**
 * WebFragment's bus observers (observeForever, taken off by ObserverCleanup): 0 a bookmark changed
 * (the home page's shortcuts reload), 1 the app is leaving (the next refresh reloads the page), 2
 * the ad configuration changed (the home page redraws).
 */
class EventObserver(private val fragment: WebFragment, private val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        if (!fragment.isAdded) return
        when (kind) {
            0 -> fragment.viewModel.reload()
            1 -> fragment.needsReload = true
            else -> fragment.viewBinding?.webHomeView?.refreshAll()
        }
    }
}
