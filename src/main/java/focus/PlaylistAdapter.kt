package focus

import adcallback.AdListener
import admodel.AdError2
import ads.AdManager
import app.nav.NaviItem

/**
 * The listener of the default rewarded ad (kind 14): when the ad closes or cannot show, the ad
 * is no longer on screen and the caller's [clickCallback] (a [NaviItem]) is dismissed, so its
 * flow goes on. A blocked scene calls [NaviItem.onClick] on it instead (RewardedSlot).
 */
open class PlaylistAdapter(@JvmField val clickCallback: Any?, @JvmField val kind: Int) : AdListener {

    override fun onAdClose() {
        AdManager.adShowing = false
        (clickCallback as? NaviItem)?.onDismiss()
    }

    override fun onError(source: Any?, error: AdError2) {
        AdManager.adShowing = false
        (clickCallback as? NaviItem)?.onDismiss()
    }
}
