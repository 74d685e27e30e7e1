package app.anim

import android.app.Activity
import android.content.Intent
import app.device.DeviceStats
import com.web.devbroodyy.max.browser.ui.garbage.ui.GarbageActivity
import com.web.devbroodyy.max.browser.ui.garbage.ui.GarbageEndActivity

/**
 * The junk cleaner's results (the view model calls back with a size in bytes): kind 0 the clean
 * is done (the end screen opens with the size cleaned), kind 3 the scan is done (the groups found
 * are listed, the clean button shows their size and can be tapped).
 */
class ClickCallback(private val activity: Activity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        if (activity.isFinishing || activity.isDestroyed) return
        val size = (value as? Number)?.toLong() ?: 0L
        if (kind == 0) {
            activity.startActivity(
                Intent(activity, GarbageEndActivity::class.java).putExtra(GarbageEndActivity.EXTRA_CLEANED, size)
            )
            activity.finish()
        } else {
            val info = DeviceStats.e(size, true)
            (activity as GarbageActivity).showGroups()
            activity.changeChooseTrashSize(0, -1, DeviceStats.h(info), info.unit)
        }
    }
}
