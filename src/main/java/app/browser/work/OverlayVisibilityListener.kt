package app.browser.work

import android.view.View
import androidx.media3.ui.PlayerView

/**
 * Keeps the overlay's own controls in step with the player's controller: they slide in when it
 * shows (and are hidden again after the usual delay) and slide out when it hides.
 */
class OverlayVisibilityListener(
    private val controller: PlayerOverlayController,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : PlayerView.ControllerVisibilityListener {

    override fun onVisibilityChanged(visibility: Int) {
        if (visibility == View.VISIBLE) {
            controller.hideAnimator.cancel()
            controller.showAnimator.start()
            controller.scheduleHideControls()
        } else if (!controller.hideAnimator.isRunning) {
            controller.hideAnimator.start()
        }
    }
}
