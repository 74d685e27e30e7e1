package app.web

import app.browser.work.DownloadCallback
import app.browser.work.PlayerOverlayController
import com.web.devbroodyy.max.browser.file.VideoOpenActivity

/**
 * The player overlay's progress listener: keeps the local video screen's position current, so
 * the floating window and a later resume start where playback is.
 */
class WebHomeCallback(private val controller: PlayerOverlayController) : DownloadCallback {

    override fun onProgress(position: Long, duration: Long) {
        (controller.context as? VideoOpenActivity)?.seekPosition = position
    }
}
