package app.clean

import android.view.MotionEvent
import android.view.View

/**
 * Touches on a picture inside a deeplink card, chosen by [kind]: 2 = the weather card's icon, where
 * a finished tap (finger lifted inside the icon) does what tapping the card does
 * ([DeeplinkDialog.onActionClick]); the icon takes the whole gesture so it is not handed on.
 */
class DplkTouchListener(private val target: Any, private val kind: Int) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            2 -> {
                if (event.actionMasked == MotionEvent.ACTION_UP &&
                    event.x >= 0 && event.y >= 0 && event.x <= v.width && event.y <= v.height
                ) {
                    (target as DeeplinkDialog).onActionClick()
                }
                return true
            }
        }
        return false
    }
}
