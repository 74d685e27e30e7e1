package playlist

import android.view.View
import app.browser.actions.WebFragment
import app.browser.work.MultiActionLambda
import app.dialog.ToolDialog
import app.settings.TabManager

/**
 * The web tab's bottom bar buttons (kind 3), by index: 0 back, 1 forward, 2 home, 3 the tab
 * switcher, 4 the tools menu, 5 the extra entry (the home page).
 */
class PlaylistAdapter(private val fragment: WebFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(view: Any?, index: Any?): Any? {
        if (!fragment.isAdded) return null
        when (index as? Int) {
            0 -> fragment.navigateBack()
            1 -> TabManager.browserTab?.webView?.let { if (it.canGoForward()) it.goForward() }
            2, 5 -> fragment.handleGoHome()
            3 -> MultiActionLambda(WebFragment.webBinding(fragment).bottomNaviBar, fragment.requireContext()).invoke(view as? View)
            4 -> ToolDialog().apply { themeProvider = app.dialog.DialogRef(fragment) }.show(fragment.childFragmentManager)
        }
        return null
    }
}
