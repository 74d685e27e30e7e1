package app.update

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import app.api.model.AppVersionInfo
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import java.util.concurrent.atomic.AtomicReference

/**
 * The pending app update ([cache]) and its prompts on the main screen: a dialog (update method 1)
 * or a lighter prompt (method 2). A forced update cannot be dismissed. While one is open,
 * [isUpdateShowing] keeps other prompts away.
 */
object EntryCache {
    @JvmField
    val cache = AtomicReference<AppVersionInfo?>(null)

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
        val builder = AlertDialog.Builder(activity)
            .setMessage(info.content ?: info.clientVersion ?: "")
            .setCancelable(!forced)
            .setPositiveButton(android.R.string.ok) { _, _ -> openUpdate(activity, info) }
        if (!forced) builder.setNegativeButton(android.R.string.cancel, null)
        builder.setOnDismissListener { isUpdateShowing = false }
        builder.show()
    }

    private fun openUpdate(activity: MainActivity, info: AppVersionInfo) {
        val target = info.downloadUrl?.takeIf { it.isNotEmpty() } ?: info.redirectUrl?.takeIf { it.isNotEmpty() }
            ?: "market://details?id=" + activity.packageName
        runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target))) }
    }
}
