package app.util2

import com.web.devbroodyy.max.browser.R
import androidx.core.graphics.drawable.IconCompat
import androidx.core.content.pm.ShortcutInfoCompat
import android.net.Uri
import com.web.devbroodyy.max.browser.ui.start.StartActivity
import android.content.Intent
import androidx.core.content.pm.ShortcutManagerCompat
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import androidx.fragment.app.FragmentManager
import app.clean.DeeplinkDialog

/**
 * The re-engagement ("deeplink") dialog that a screen offers when the user leaves it, the network
 * checks that screens make before loading, and a few shared flags.
 */
object AdHelper {

    /** The MMKV key of the stored deeplink type (DeeplinkDialog reads it; 0 or less: none). */
    private const val KEY_DEEPLINK_TYPE = "lkisdi1liljdfgssdf"

    /** Held for 1234 ms after an action, so that a second tap does not repeat it (DelayedFlagReset). */
    @JvmField
    var isLocked = false

    /** Set while a page's ad work runs; cleared by ResetFlagCoroutine. */
    @JvmField
    var busy = false

    /** True when busy has to be cleared on the way back to the page. */
    val active: Boolean get() = busy

    /** Set when a link is being opened from the page. */
    @JvmField
    var isOpeningLink = false

    /**
     * Shows the deeplink dialog when a deeplink type is stored. [adShown] tells whether an
     * interstitial is being shown right now: then the dialog is not put over it. When no dialog
     * is shown, [dismissAction] (what the screen does next, such as closing) runs at once;
     * otherwise it runs when the dialog is closed without the user taking its offer.
     */
    @JvmStatic
    @JvmOverloads
    fun showDialog(fragmentManager: FragmentManager, adShown: Boolean?, dismissAction: (() -> Unit)? = null) {
        val hasDeeplink = MmkvStore.getInt(KEY_DEEPLINK_TYPE, -1) > 0
        if (adShown == true || !hasDeeplink || fragmentManager.isStateSaved) {
            dismissAction?.invoke()
            return
        }
        try {
            val dialog = DeeplinkDialog()
            dialog.dismissAction = dismissAction
            dialog.show(fragmentManager, "DeeplinkDialog")
        } catch (e: Exception) {
            dismissAction?.invoke()
        }
    }

    /** [showDialog] as the weather screen calls it on back. */
    @JvmStatic
    fun showAdDialog(fragmentManager: FragmentManager, adShown: Boolean?, dismissAction: (() -> Unit)?) =
        showDialog(fragmentManager, adShown, dismissAction)

    /** [showDialog] as the drama screen calls it on back. */
    @JvmStatic
    fun handleBack(fragmentManager: FragmentManager, adShown: Boolean?, dismissAction: (() -> Unit)?) =
        showDialog(fragmentManager, adShown, dismissAction)

    /** True when the active network reaches the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return try {
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
            caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } catch (_: SecurityException) {
            false
        }
    }

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = isNetworkAvailable(context)

    /** True when Wi-Fi is switched on. */
    @JvmStatic
    fun isWifiEnabled(context: Context?): Boolean {
        val wm = context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return false
        return try {
            wm.isWifiEnabled
        } catch (_: SecurityException) {
            false
        }
    }

    /**
     * "Open with shortcut" on a bookmark: asks the launcher to pin a shortcut named [name] that
     * opens [url] in the app (StartActivity, ACTION_VIEW); nothing happens where the launcher
     * can't pin shortcuts.
     */
    @JvmStatic
    fun openBookmark(activity: Activity, url: String?, name: String?) {
        if (url.isNullOrEmpty()) return
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) return
        val label = name?.takeIf { it.isNotBlank() } ?: url
        val intent = Intent(activity, StartActivity::class.java)
            .setAction(Intent.ACTION_VIEW)
            .setData(Uri.parse(url))
        val info = ShortcutInfoCompat.Builder(activity, "bookmark_" + url.hashCode())
            .setShortLabel(label)
            .setLongLabel(label)
            .setIcon(IconCompat.createWithResource(activity, R.mipmap.app_icon_notification))
            .setIntent(intent)
            .build()
        runCatching { ShortcutManagerCompat.requestPinShortcut(activity, info, null) }
    }

    /**
     * The deferred deep link's store (key "deeplink", written when an install referral or app
     * link answers) and the listener that copies a new link into MMKV "deeplink"; the start screen
     * drops both and then calls [init] again.
     */
    @JvmField
    var preferences: android.content.SharedPreferences? = null

    @JvmField
    var preferenceListener: android.content.SharedPreferences.OnSharedPreferenceChangeListener? = null

    /** Opens the deferred-deep-link store of [context] and watches it (see [preferences]). */
    @JvmStatic
    fun init(context: Context) {
        val prefs = context.applicationContext.getSharedPreferences(PREFS_DEEPLINK, Context.MODE_PRIVATE)
        val listener = android.content.SharedPreferences.OnSharedPreferenceChangeListener { p, key ->
            if (key == KEY_DEEPLINK) {
                val link = p.getString(KEY_DEEPLINK, "")
                if (!link.isNullOrEmpty()) MmkvStore.put(link, KEY_DEEPLINK)
            }
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        preferences = prefs
        preferenceListener = listener
    }

    /** A new launch of the app: no link is being opened yet. */
    @JvmStatic
    fun registerApp() {
        isOpeningLink = false
    }

    /** Clears the tap lock and the page's ad-work flag, as at a fresh start. */
    @JvmStatic
    fun reset() {
        isLocked = false
        busy = false
    }

    /**
     * Shows [message] in a plain prompt at most once a day: only on the day's first resume
     * ([firstResume]), when no other dialog is up and the day of the last showing (MMKV [key])
     * is not today. [cancelable] lets back or an outside tap close it. True when it was shown.
     */
    @JvmStatic
    fun tryShow(firstResume: Boolean, activity: Activity, key: String, message: String, cancelable: Boolean): Boolean {
        if (!firstResume || activity.isFinishing || activity.isDestroyed) return false
        if (AppUtils.isAnyDialogShown()) return false
        val today = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(java.util.Date())
        if (MmkvStore.getString(key, "") == today) return false
        return runCatching {
            android.app.AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null)
                .show()
            MmkvStore.put(today, key)
            true
        }.getOrDefault(false)
    }

    private const val PREFS_DEEPLINK = "deferred_deeplink"
    private const val KEY_DEEPLINK = "deeplink"
}
