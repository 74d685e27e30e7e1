package app.ads

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.Stack

/**
 * The activities that the ad activity tracker (activitylog.ActivityTracker mode 1) has seen:
 * every live activity in creation order, the ad SDKs' own activities among them, whether each
 * one is paused, the resumed one, and the count of started activities.
 */
class AdActivityState {
    @JvmField val activities = Stack<Activity>()
    @JvmField val adActivities = ArrayList<Activity>()
    @JvmField val activityFlags = HashMap<Activity, Boolean>()
    @JvmField var activityRef: WeakReference<Activity>? = null
    @JvmField var startedCount = 0
    @JvmField var started = false
    @JvmField var paused = false
}
