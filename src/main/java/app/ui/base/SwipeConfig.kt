package app.ui.base

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Gesture listener of a video page's touch layer: a confirmed single tap runs [onTap], a double
 * tap runs [onDoubleTap]; both get the MotionEvent. Touches within [vpadding] of the top or
 * [bottomPadding] of the bottom of the view are ignored (they belong to the bars).
 */
open class SwipeListener : GestureDetector.SimpleOnGestureListener() {
    var vpadding = 0
    var bottomPadding = 0
    var view: View? = null
    var onTap: ((Any?) -> Any?)? = null
    var onDoubleTap: ((Any?) -> Any?)? = null

    private fun inside(e: MotionEvent): Boolean {
        val height = view?.height ?: return true
        return e.y >= vpadding && e.y <= height - bottomPadding
    }

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (!inside(e)) return false
        onTap?.invoke(e)
        return onTap != null
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        if (!inside(e)) return false
        onDoubleTap?.invoke(e)
        return onDoubleTap != null
    }
}

/**
 * The touch listener set on a video page's touch layer (see [SwipeListener]); the callbacks and
 * paddings are set after construction and read at each touch.
 */
class SwipeConfig(val view: View) : View.OnTouchListener {
    var vpadding = 0
    var bottomPadding = 0
    var onTap: ((Any?) -> Any?)? = null
    var onDoubleTap: ((Any?) -> Any?)? = null

    private val listener = SwipeListener()
    private val detector: GestureDetector by lazy { GestureDetector(view.context, listener) }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        listener.view = view
        listener.vpadding = vpadding
        listener.bottomPadding = bottomPadding
        listener.onTap = onTap
        listener.onDoubleTap = onDoubleTap
        return detector.onTouchEvent(event)
    }
}
