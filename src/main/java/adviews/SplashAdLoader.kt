package adviews

import android.view.View
import android.view.ViewGroup

/** Holds the view of a loaded Splash ad in its container until released. */
class SplashAdLoader(@JvmField val unitId: String = "") {
    var adView: View? = null
        private set

    fun show(container: ViewGroup, view: View) {
        release()
        adView = view
        container.addView(view)
    }

    /** Removes the ad view and forgets the loaded ad. */
    fun release() {
        val view = adView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        adView = null
        AdRegistry.instance.remove(unitId)
    }
}
