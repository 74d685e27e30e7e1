package app.browser.work

import com.web.devbroodyy.max.browser.file.VideoOpenActivity

/**
 * Deferred steps of the local video screen, one a kind: 0 leaves after the back interstitial,
 * 1 gives the screen's activity reference (its lazy value), 3 answers the missing-file dialog
 * by closing the screen.
 */
class DramaPlaying(private val activity: VideoOpenActivity, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> activity.onBackInsertDone()
            1 -> return ActivityRef(activity)
            else -> activity.finish()
        }
        return Unit
    }
}
