package widget

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import app.clean.DeeplinkDialog

/**
 * Touch handling of a dialog's picture, by [kind]: 2 is the weather picture of the deep-link
 * dialog ([target] the DeeplinkDialog), which dips while pressed and, on release, does the
 * dialog's action like a tap on its card.
 */
class ListItem(private val target: Any, private val kind: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (kind != 2) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                view.scaleX = 0.9f
                view.scaleY = 0.9f
            }
            MotionEvent.ACTION_UP -> {
                view.scaleX = 1f
                view.scaleY = 1f
                (target as DeeplinkDialog).onActionClick()
            }
            MotionEvent.ACTION_CANCEL -> {
                view.scaleX = 1f
                view.scaleY = 1f
            }
        }
        return true
    }
}
