package callbacks

import ads.AdDisplayListener
import android.view.View
import android.view.ViewGroup

/** Shows a native ad's container while its ad is up and collapses it when the ad goes away. */
class ContainerCallback(private val container: ViewGroup) : AdDisplayListener {

    override fun onAdReady() {
        container.visibility = View.VISIBLE
    }

    override fun onAdClicked2() {
    }

    override fun onAdShow() {
        container.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        container.removeAllViews()
        container.visibility = View.GONE
    }
}
