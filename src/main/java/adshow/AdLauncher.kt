package adshow

import ads.AdLifecycleListener
import ads.AdManager
import android.app.Activity

/** Shows interstitial ads by scene (the ad manager's interstitial entry point). */
object AdLauncher {
    /** Shows the interstitial of [sceneId]; true when an ad is now up. [mask] is unused. */
    @JvmStatic
    @JvmOverloads
    fun show(
        activity: Activity?,
        sceneId: String,
        force: Boolean = false,
        listener: AdLifecycleListener? = null,
        dryRun: Boolean = false,
        isShort: Boolean = false,
        isVideo: Boolean = false,
        mask: Int = 0
    ): Boolean = AdManager.showInsertAd(activity, sceneId, force, listener, dryRun, isShort, isVideo)
}
