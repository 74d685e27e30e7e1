package app.tasks

import android.view.View
import app.browser.work.PlayerOverlayController
import camera.ChannelHolder
import camera.SurfaceTarget

/**
 * Delayed steps, one a kind: 13 hides the player's controller, which slides the overlay's controls
 * out (the hide timer that loadMedia and scheduleHideControls post) unless they are already hidden
 * or sliding; 8 tells a camera surface's listener ([target]) that the surface of [arg] (a
 * ChannelHolder) was closed.
 */
class IndexedRunnable(private val target: Any?, private val kind: Int, private val arg: Any? = null) : Runnable {

    /** The camera form: [kind] first, then the listener and its channel. */
    constructor(kind: Int, target: Any?, arg: Any?) : this(target, kind, arg)

    override fun run() {
        when (kind) {
            8 -> (target as SurfaceTarget).onSurfaceError(arg as ChannelHolder)
            13 -> {
                val controller = target as PlayerOverlayController
                val controls = controller.controlsView
                if (controls != null && controls.visibility == View.VISIBLE &&
                    !controller.hideAnimator.isRunning && !controller.showAnimator.isRunning
                ) {
                    // Through the player's controller, whose hiding slides the overlay out
                    // (OverlayVisibilityListener) and whose next showing, on a tap, slides it back.
                    controller.playerView.hideController()
                }
            }
        }
    }
}
