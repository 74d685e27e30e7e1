package handlers

import android.view.View
import app.settings.TabManager
import app.startup2.ActionInvoker
import app.ui.handlers.StateChangeHandler
import com.web.devbroodyy.max.browser.ui.tab.SwitchTabActivity

/**
 * The tab switcher's actions, by [kind]: 0 back, 1 add a tab, 2 close all tabs of the shown
 * mode, 3 show the no-trace tabs, 4 show the normal tabs, 5 the tab list changed (observer of
 * SwitchVM.tabs: redraws the list, and closes the switcher onto a new tab when the last one
 * went).
 */
class TabAction(private val activity: SwitchTabActivity, private val kind: Int) : StateChangeHandler {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> activity.onBackPressed()
            1 -> {
                val vm = activity.viewModel
                // A new tab opens in the mode the switcher shows.
                if (vm.selectedMode() != TabManager.privateMode) {
                    TabManager.switchMode(vm.selectedMode())
                }
                TabManager.addWebTab(0, "about:blank")
                activity.switched = true
                activity.finish()
            }
            2 -> ActionInvoker(activity, 1).invoke()
            3, 4 -> {
                val privateMode = kind == 3
                val vm = activity.viewModel
                vm.isPrivateMode = privateMode
                // Tabs closed on the other side do not close the switcher on this one (kind 5).
                activity.tabsChanged = false
                activity.updateModeTabs(privateMode)
                vm.reloadTabs(privateMode)
            }
            else -> {
                val adapter = activity.binding.recyclerView.adapter ?: return
                adapter.notifyDataSetChanged()
                val list = p1 as? List<*>
                // Only the header is left: the shown mode has no tab any more.
                if (list != null && list.size <= 1 && activity.tabsChanged && !activity.isExiting) {
                    TabAction(activity, 1).invoke(null)
                    return
                }
                activity.binding.recyclerView.scrollToPosition(maxOf(adapter.itemCount - 1, 0))
            }
        }
    }

    /** Also usable as a click listener of the switcher's buttons. */
    fun onClick(view: View) = invoke(view)
}
