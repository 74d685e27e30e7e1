package app.browser.work

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Shows and hides the overlay's controls around their slide: kind 0 (the slide in) makes them
 * visible when it starts, kind 1 (the slide out) hides them when it ends.
 */
class OverlayAnimatorListener(
    private val controller: PlayerOverlayController,
    private val kind: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        if (kind == 0) {
            controller.controlsView?.visibility = View.VISIBLE
            controller.timeBar?.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (kind == 1) {
            controller.controlsView?.visibility = View.INVISIBLE
            controller.timeBar?.visibility = View.INVISIBLE
        }
    }
}
