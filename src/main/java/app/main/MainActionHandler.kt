/*
 * A single function object whose action is fixed by the kind given at construction, and invoke
 * interprets its argument for that kind. Kind 0 handles update info and kind 1 submits a feedback
 * string on the IO dispatcher. Kind 2 opens a MineDialog, kinds 3 and 4 switch to the drama and
 * bookmarks sections, and any other value opens SwitchTabActivity.
 */
package app.main

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.api.model.AppVersionInfo
import app.bookmarks.BookmarksFragment
import app.clean.MineDialog
import app.dialog.ShownDialog
import app.settings.TabManager
import app.update.EntryCache
import com.web.devbroodyy.max.browser.databinding.ActivityMainBinding
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import com.web.devbroodyy.max.browser.ui.tab.SwitchTabActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActionHandler(private val activity: MainActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A null payload does nothing, while a non-null value of another type throws on
                // the cast.
                val v = p1 as AppVersionInfo? ?: return
                // Any other updateMethod shows nothing but still reaches the cache check below.
                when (v.updateMethod) {
                    1 -> EntryCache.showUpdateDialog(activity, v)
                    2 -> EntryCache.showUpdatePrompt(activity, v)
                }
                // Clear the pending update unless it is mandatory
                if (v.forceUpdate != 1) {
                    EntryCache.cache.set(null)
                }
            }
            1 -> {
                // The payload must be a non-null String, otherwise the cast throws before any work
                // starts.
                val feedback = p1 as String
                // Feedback is sent off the main thread in the activity's lifecycle scope, so it is
                // cancelled if the activity is destroyed.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    SendFeedbackTask(activity, feedback).run()
                }
            }
            2 -> {
                val fm = activity.supportFragmentManager
                val prev = ShownDialog.current
                // A MineDialog is created only when the one last stored in ShownDialog.current is
                // absent or hidden, so repeated taps don't stack copies.
                if (prev == null || !prev.isVisible) {
                    val newDialog = MineDialog()
                    newDialog.show(fm, "MineDialogTag")
                    ShownDialog.current = newDialog
                }
            }
            3 -> {
                // Already on the drama tab, so there is nothing to do.
                if ((activity.binding as ActivityMainBinding).bottomBar.tabDrama.isSelected) return
                activity.openDrama(null)
            }
            4 -> {
                // Avoids re-selecting when bookmarks is already the current fragment.
                if (TabManager.currentFragment !is BookmarksFragment) {
                    TabManager.selectOrAddTab(BookmarksFragment::class.java, null)
                }
            }
            else -> {
                activity.startActivity(Intent(activity, SwitchTabActivity::class.java))
            }
        }
    }
}
