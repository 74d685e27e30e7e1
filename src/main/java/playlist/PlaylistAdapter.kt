package playlist

import android.content.Intent
import android.view.View
import app.browser.actions.WebFragment
import app.browser.work.MultiActionLambda
import app.data.DbQueryFunction
import app.dialog.DialogRef
import app.dialog.ToolDialog
import app.search.EventBus
import app.startup2.ActionRunner
import com.web.devbroodyy.max.browser.ui.focus.FocusActivity

/**
 * The web tab's bar buttons. The bottom bar (kind 3), by index: 0 back, 1 forward, 2 home, 3 the
 * tab switcher, 4 the tools menu, 5 the extra entry (the home page). The top bar (kind 4): 0 back,
 * 1 the QR scanner, 2 home, 3 the tools menu, 4 the tab switcher, 5 the address (the search page).
 */
class PlaylistAdapter(private val fragment: WebFragment, private val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(view: Any?, index: Any?): Any? {
        if (!fragment.isAdded) return null
        if (kind == 4) {
            val context = fragment.requireContext()
            when (index as? Int) {
                0 -> fragment.navigateBack()
                1 -> context.startActivity(Intent(context, FocusActivity::class.java))
                2 -> goHome()
                3 -> showTools()
                4 -> ActionRunner(9, context, WebFragment.webBinding(fragment).topNaviBar).invoke()
                5 -> EventBus.openSearch(context, fragment.pageUrl, null, 4)
            }
            return null
        }
        when (index as? Int) {
            0 -> fragment.navigateBack()
            1 -> DbQueryFunction(27).invoke(view)
            2, 5 -> goHome()
            3 -> MultiActionLambda(WebFragment.webBinding(fragment).bottomNaviBar, fragment.requireContext()).invoke(view as? View)
            4 -> showTools()
        }
        return null
    }

    /** The page is left for the home page (its history dropped). */
    private fun goHome() {
        fragment.pendingGoHome = true
        fragment.handleGoHome()
    }

    private fun showTools() = ToolDialog().apply { themeProvider = DialogRef(fragment) }.show(fragment.childFragmentManager)
}
