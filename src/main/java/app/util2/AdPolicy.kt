package app.util2

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.web.devbroodyy.max.browser.BaseApplication

/**
 * When the app may put its permission notice (PermissionNoticeDialog, through
 * AppUtils.showPermissionNotice) in front of the user: at most once per session, only while
 * notifications are off, and never while a full-screen ad is loading or showing ([set]).
 * The main screen offers it among its prompts (tryShow), the ad manager after a session start
 * (showPermissionGuide), and the ad bidding reads [isRestricted].
 */
object AdPolicy {

    /** The notice was shown in this session. */
    @JvmField
    var hasShown = false

    /** How many times the notice was shown in this session. */
    @JvmField
    var showCount = 0

    /** Set while a full-screen ad is loading or shown (StartActivity). */
    @Volatile
    private var restricted = false

    @JvmStatic
    fun set(value: Boolean) {
        restricted = value
    }

    @JvmStatic
    fun isRestricted(): Boolean = restricted

    /** A screen with its own ads opens: the ad it shows ends any earlier restriction. */
    @JvmStatic
    fun init() {
        restricted = false
    }

    /** [init] as the news and weather screens call it. */
    @JvmStatic
    fun prepare() = init()

    private fun notificationsEnabled(): Boolean = try {
        NotificationManagerCompat.from(BaseApplication.instance).areNotificationsEnabled()
    } catch (_: Throwable) {
        true
    }

    /**
     * Shows the notice when it is due; true when it was shown. [reset] is the caller's
     * "new session" flag: the caller clears [hasShown] afterwards.
     */
    @JvmStatic
    fun tryShow(reset: Boolean, fragmentManager: FragmentManager): Boolean {
        if (hasShown || restricted || notificationsEnabled() || fragmentManager.isStateSaved) return false
        show(fragmentManager)
        return true
    }

    /** Shows the notice now (also from the test screen). */
    @JvmStatic
    fun show(fragmentManager: FragmentManager) {
        hasShown = true
        showCount++
        AppUtils.showPermissionNotice(fragmentManager)
    }

    /**
     * The notice as the ad manager offers it after a session start, on [fragmentManager] or the
     * current activity's; true when it was shown.
     */
    @JvmStatic
    fun showPermissionGuide(reset: Boolean, fragmentManager: FragmentManager?): Boolean {
        val fm = fragmentManager
            ?: (BaseApplication.currentActivity as? FragmentActivity)?.supportFragmentManager
            ?: return false
        return tryShow(reset, fm)
    }
}
