package app.nativead

import android.app.Activity
import android.view.View
import ads.AdDisplayListener
import com.web.devbroodyy.max.browser.ui.drama.DramaDetailActivity
import com.web.devbroodyy.max.browser.ui.drama.cvAd
import com.web.devbroodyy.max.browser.ui.search.SearchActivity
import com.web.devbroodyy.max.browser.ui.search.flAd

/**
 * The native ad card's listener on a screen (the drama player, the search page): the card shows
 * while an ad is ready and hides when the ad is closed or destroyed.
 */
class NativeAdCallback(private val activity: Activity) : AdDisplayListener {

    override fun onAdReady() = showCard(true)

    override fun onAdClicked2() = showCard(false)

    override fun onAdShow() = Unit

    override fun onDestroy() = showCard(false)

    private fun showCard(visible: Boolean) {
        if (activity.isFinishing || activity.isDestroyed) return
        when (activity) {
            is DramaDetailActivity -> if (visible) {
                activity.binding.cvAd.visibility = View.VISIBLE
            } else {
                activity.hideAds()
            }
            is SearchActivity -> activity.binding().flAd.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
