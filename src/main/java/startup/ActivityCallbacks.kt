package startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.web.devbroodyy.max.browser.BaseApplication
import kotlinx.coroutines.launch

/**
 * Tracks the app's activities for BaseApplication: the list of live activities (created, not yet
 * destroyed), the activity on top, and whether any activity is started (the app is in the foreground).
 */
class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    /** When false the callbacks record nothing. */
    var active: Boolean = false

    private var startedCount = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!active) return
        synchronized(BaseApplication.activities) { BaseApplication.activities.add(activity) }
        BaseApplication.currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        if (!active) return
        startedCount++
        BaseApplication.isInForeground = startedCount > 0
        BaseApplication.currentActivity = activity
        // The app came to the foreground: the main screen checks the clipboard for a copied link
        // when it resumes next.
        if (startedCount == 1) kotlinx.coroutines.MainScope().launch { app.download.clipboardCheckTask(1000L) }
    }

    override fun onActivityResumed(activity: Activity) {
        if (!active) return
        BaseApplication.currentActivity = activity
        BaseApplication.lastTime = System.currentTimeMillis()
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        if (!active) return
        if (startedCount > 0) startedCount--
        BaseApplication.isInForeground = startedCount > 0
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        if (!active) return
        synchronized(BaseApplication.activities) { BaseApplication.activities.remove(activity) }
        if (BaseApplication.currentActivity === activity) {
            BaseApplication.currentActivity = BaseApplication.activities.lastOrNull()
        }
    }
}
