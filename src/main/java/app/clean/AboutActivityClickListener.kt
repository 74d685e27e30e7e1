/*
 * Routes clicks on the About screen by the index given at construction. Index 0 navigates back,
 * and 1 and 2 open WebActivity on a fixed page URL. Every other index treats its argument as
 * version info: it sets the new-version badge from a stored number, may show one of two
 * UpdateManager dialogs, then clears UpdateManager.latestVersion.
 */
package app.clean

import android.content.Intent
import android.view.View
import app.upgrade.UpdateManager
import app.util2.MmkvStore
import app.api.model.AppVersionInfo
import com.web.devbroodyy.max.browser.databinding.ActivityAboutBinding
import com.web.devbroodyy.max.browser.ui.mine.AboutActivity
import com.web.devbroodyy.max.browser.ui.start.WebActivity

class AboutActivityClickListener(
    private val activity: AboutActivity,
    private val index: Int,
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (index) {
            0 -> {
                activity.onBackPressed()
            }

            1 -> {
                WebActivity.openedFromApp = true
                val intent = Intent(activity, WebActivity::class.java)
                if (activity == null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // Branches 1 and 2 build identical intents except for this URL extra.
                intent.putExtra("kQFScjjLwp", "https://site.example/privacy-policy.html")
                intent.putExtra("GyNFeQMJIX", false)
                activity.startActivity(intent)
            }

            2 -> {
                WebActivity.openedFromApp = true
                val intent = Intent(activity, WebActivity::class.java)
                if (activity == null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.putExtra("kQFScjjLwp", "https://site.example/terms-service.html")
                intent.putExtra("GyNFeQMJIX", false)
                activity.startActivity(intent)
            }

            else -> {
                // A null argument ends the click with no badge or dialog change, while a non-null
                // value of another type makes this cast throw.
                val vi = data as AppVersionInfo? ?: return
                val running = 10103007L
                // The badge shows only when the stored number exceeds the constant above. For
                // example, a stored 10103008 gives VISIBLE, while a missing key reads 0 and gives
                // GONE.
                if (running < MmkvStore.getLong("klWnrLaweR", 0L)) {
                    (activity.binding as ActivityAboutBinding).newVersionBadge.visibility = View.VISIBLE
                } else {
                    (activity.binding as ActivityAboutBinding).newVersionBadge.visibility = View.GONE
                }
                // updateMethod values other than 1 and 2 show no dialog, but the reset below still
                // runs.
                when (vi.updateMethod) {
                    1 -> UpdateManager.showUpdatePrompt(activity, vi)
                    2 -> UpdateManager.showUpdateNotice(activity, vi)
                }
                // Posts null whichever case ran above, so observers of latestVersion receive null
                // afterwards.
                UpdateManager.latestVersion.postValue(null)
            }
        }
    }
}
