package app.ads

import android.app.Activity
import java.util.Stack

/**
 * The live activities the ad adapters look at (to close a leftover ad activity): the state that
 * activitylog.ActivityTracker (mode 1) keeps, shared here.
 */
object ActivityTracker {
    @JvmField
    val state = AdActivityState()

    val activityStack: Stack<Activity>
        get() = state.activities
}
