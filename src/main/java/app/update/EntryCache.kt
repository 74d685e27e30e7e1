package app.update

import app.api.model.AppVersionInfo
import app.upgrade.UpdateManager
import com.web.devbroodyy.max.browser.ui.main.MainActivity

/**
 * The pending app update ([cache], UpdateManager's, which the main screen observes with
 * MainActionHandler kind 0) and its prompts on the main screen: a dialog (update method 1) or a
 * lighter prompt (method 2). A forced update cannot be dismissed. While one is open,
 * [isUpdateShowing] keeps other prompts away.
 */
object EntryCache {
    @JvmField
    val cache = UpdateManager.latestVersion

    @JvmField
    @Volatile
    var isUpdateShowing: Boolean = false

    /** The update dialog: its text, and a button that opens the download or store page. */
    @JvmStatic
    fun showUpdateDialog(activity: MainActivity, info: AppVersionInfo) {
        show(activity, info, info.forceUpdate == 1)
    }

    /** The lighter prompt: the same choices, always dismissible. */
    @JvmStatic
    fun showUpdatePrompt(activity: MainActivity, info: AppVersionInfo) {
        show(activity, info, false)
    }

    private fun show(activity: MainActivity, info: AppVersionInfo, forced: Boolean) {
        if (activity.isFinishing || activity.isDestroyed || isUpdateShowing) return
        isUpdateShowing = true
        UpdateManager.showUpdatePrompt(activity, info, forced)?.setOnDismissListener { isUpdateShowing = false }
    }
}
