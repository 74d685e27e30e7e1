package app.drama

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import com.web.devbroodyy.max.browser.ui.drama.AlignTopGridLayoutManager

/**
 * Smooth scroller of the episode grid: the target row lands at the top, at the layout manager's
 * scrollSpeed (milliseconds per inch). [kind] only tells the call sites apart.
 */
class TopAlignSmoothScroller(
    private val layoutManager: AlignTopGridLayoutManager,
    context: Context,
    private val kind: Int
) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        layoutManager.scrollSpeed / displayMetrics.densityDpi
}
