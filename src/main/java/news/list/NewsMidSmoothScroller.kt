package news.list

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Scrolls the mid page so the target row's top meets the list's top. */
class NewsMidSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
