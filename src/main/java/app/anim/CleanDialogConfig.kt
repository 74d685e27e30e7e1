package app.anim

import android.app.Activity
import android.content.Intent
import com.web.devbroodyy.max.browser.ui.garbage.ui.GarbageActivity

/**
 * The storage permission was granted (the Boolean says whether it was asked just now): the junk
 * cleaner opens with [source] (an EndFlowSource) as where it was started from, and the screen it
 * was started from closes when [finishAfter] is set.
 */
class CleanDialogConfig(
    private val activity: Activity,
    private val source: Any?,
    private val finishAfter: Boolean
) : (Boolean) -> Unit {

    override fun invoke(justGranted: Boolean) {
        openCleaner(activity, source, finishAfter)
    }

    companion object {
        /** Key of the extra naming where the cleaner was opened from (the same as NavigationHelper's). */
        const val EXTRA_SOURCE = "KEY_END_FLOW_SOURCE"

        /** Opens the junk cleaner unless [activity] is already going away. */
        @JvmStatic
        fun openCleaner(activity: Activity, source: Any?, finishAfter: Boolean) {
            if (activity.isFinishing || activity.isDestroyed) return
            val intent = Intent(activity, GarbageActivity::class.java)
            intent.putExtra(EXTRA_SOURCE, source?.toString())
            activity.startActivity(intent)
            if (finishAfter) {
                activity.finish()
            }
        }
    }
}
