package actions

import android.app.Activity

/**
 * Lazy switches read from a screen's launch intent. Kind 6: hide the Home button when the page was
 * opened from the news mid page (extra "kxtpXatFAX").
 */
class ActivityActions(val activity: Activity, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        6 -> activity.intent?.getBooleanExtra("kxtpXatFAX", false) ?: false
        else -> false
    }
}
