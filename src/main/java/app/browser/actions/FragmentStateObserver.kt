/*
 * Observer on a WebFragment whose ordinal picks the reaction to any change. Ordinal 0 clears
 * homeLoaded, then reloads the view model, or only sets needsReload when the activity is paused.
 * Ordinal 1 refreshes the home view, and any other value resets it.
 */
package app.browser.actions

import androidx.lifecycle.Observer
import app.ui.base.BaseActivity

/**
 * Observer whose reaction to a new value is selected by [ordinal].
 */
class FragmentStateObserver(
    private val ordinal: Int,
    private val cell: WebFragment
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (ordinal) {
            0 -> {
                cell.homeLoaded = false
                val activity = cell.activity
                // With no attached activity, branch 0 only clears homeLoaded.
                if (activity != null) {
                    if ((activity as BaseActivity<*, *>).paused) {
                        cell.needsReload = true
                    } else {
                        cell.viewModel.reload()
                    }
                }
            }
            1 -> {
                cell.binding!!.webHomeView.refresh()
            }
            else -> {
                cell.binding!!.webHomeView.reset()
            }
        }
    }
}
