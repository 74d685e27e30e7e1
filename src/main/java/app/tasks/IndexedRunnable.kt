package app.tasks

import android.view.View
import app.browser.work.PlayerOverlayController

/**
 * Delayed steps of the player overlay, one a kind: 13 slides the controls out (the hide timer
 * that loadMedia and scheduleHideControls post) unless they are already hidden or sliding.
 */
class IndexedRunnable(private val target: Any, private val kind: Int) : Runnable {

    override fun run() {
        if (kind == 13) {
            val controller = target as PlayerOverlayController
            val controls = controller.controlsView
            if (controls != null && controls.visibility == View.VISIBLE &&
                !controller.hideAnimator.isRunning && !controller.showAnimator.isRunning
            ) {
                controller.hideAnimator.start()
            }
        }
    }
}
