// Stand-in for the TradPlus ADX SDK's advertiser link, which can't be had here: only what the app calls.
package advertiser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.tp.adx.sdk.InnerMediaVideoMgr
import java.lang.ref.WeakReference

/** Opens the ad's "about the advertiser" link in the browser of [activityRef]. */
open class AdvertiserLinkHandler(private val ad: InnerMediaVideoMgr, private val activityRef: WeakReference<Activity>) {
    open fun open() {
        val link = ad.j.getExt()?.getAboutAdvertiserLink() ?: return
        val activity = activityRef.get() ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        ad.C?.dismiss()
    }
}
