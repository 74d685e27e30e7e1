package app.guide

import android.view.View
import android.view.ViewGroup

/** The feature guide on screen now (one at a time). */
object GuideManager {
    @JvmField
    var activeGuide: View? = null

    /** Takes the guide on screen off its parent. */
    @JvmStatic
    fun dismiss() {
        val guide = activeGuide ?: return
        (guide.parent as? ViewGroup)?.removeView(guide)
        activeGuide = null
    }
}
