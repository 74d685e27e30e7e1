package popup

import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

/**
 * Shows any PopupWindow next to an anchor view. [vertical]: 0 centre, 1 above, 2 below, 3 top
 * edges aligned, 4 bottom edges aligned; [horizontal]: 0 centre, 1 left of, 2 right of, 3 left
 * edges aligned, 4 right edges aligned; then moved by [x] pixels. [flags] is the callers'
 * default-argument mask (32: no vertical offset) and adds nothing else.
 */
object PopupMenuHelper {
    @JvmStatic
    fun showAtAnchor(popup: PopupWindow, anchor: View, vertical: Int, horizontal: Int, x: Int, flags: Int = 32) {
        val content = popup.contentView ?: return
        content.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val w = if (popup.width > 0) popup.width else content.measuredWidth
        val h = if (popup.height > 0) popup.height else content.measuredHeight
        val loc = IntArray(2)
        anchor.getLocationOnScreen(loc)
        val left = when (horizontal) {
            0 -> loc[0] + (anchor.width - w) / 2
            1 -> loc[0] - w
            2 -> loc[0] + anchor.width
            4 -> loc[0] + anchor.width - w
            else -> loc[0]
        }
        val top = when (vertical) {
            0 -> loc[1] + (anchor.height - h) / 2
            1 -> loc[1] - h
            3 -> loc[1]
            4 -> loc[1] + anchor.height - h
            else -> loc[1] + anchor.height
        }
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, left + x, top)
    }

    /** [showAtAnchor] under the name the weather unit menu uses. */
    @JvmStatic
    fun show(popup: PopupWindow, anchor: View, vertical: Int, horizontal: Int, x: Int, flags: Int = 32) =
        showAtAnchor(popup, anchor, vertical, horizontal, x, flags)

    /** [showAtAnchor] under the name the download item menu uses. */
    @JvmStatic
    fun showBelow(popup: PopupWindow, anchor: View, vertical: Int, horizontal: Int, x: Int, flags: Int = 32) =
        showAtAnchor(popup, anchor, vertical, horizontal, x, flags)
}
