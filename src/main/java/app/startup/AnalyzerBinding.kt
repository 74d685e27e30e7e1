package app.startup

import androidx.media3.ui.PlayerView
import app.browser.work.PlayerOverlayController
import app.download.MainDownloadController

/**
 * Callback bundle of screens outside the browser page; [kind] picks the role:
 * 11 = the clipboard-download dialog of [MainDownloadController] closed (the controller is free
 * again); 24 = the player controls of [PlayerOverlayController] became visible (they hide again
 * after 3 s). [analyzer] is the owner, for the scan screen's frame analysis.
 */
class AnalyzerBinding(private val owner: Any, private val kind: Int) :
    () -> Unit, (Any?) -> Unit, PlayerView.ControllerVisibilityListener {

    val analyzer: Any get() = owner

    override fun invoke() {
        if (kind == 11) {
            val controller = owner as MainDownloadController
            MainDownloadController.isProcessing = false
            controller.webView = null
        }
    }

    override fun invoke(value: Any?) = invoke()

    override fun onVisibilityChanged(visibility: Int) {
        if (kind == 24 && visibility == android.view.View.VISIBLE) {
            (owner as PlayerOverlayController).scheduleHideControls()
        }
    }
}
