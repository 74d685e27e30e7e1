package app.core

import android.app.Application

/**
 * The application and on/off switch of the activity-lifecycle ring log (activitylog.SessionTracker):
 * SessionTracker.getInstance() is built on [application], and recordEvent logs only while
 * [enabled].
 */
object AppHolder {
    @JvmField
    var application: Application? = null

    @JvmField
    var enabled: Boolean = false
}
