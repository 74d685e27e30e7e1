package app.browser.work

/**
 * The progress tick of a [PlayHelper]: reports the position to its progress listener and, while
 * the player is playing, posts itself again on the player view.
 */
class ProgressTicker(private val helper: PlayHelper) : Runnable {

    override fun run() {
        PlayHelper.updateProgress(helper)
        val player = helper.player ?: return
        if (player.isPlaying) {
            helper.playerView.postDelayed(this, INTERVAL_MS)
        }
    }

    companion object {
        /** Same period as the first tick that PlayerEventRelay posts when playback starts. */
        const val INTERVAL_MS = 200L
    }
}
