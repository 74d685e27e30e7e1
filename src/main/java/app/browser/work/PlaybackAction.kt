/*
 * Runnable that the overlay controller runs for deferred playback work. Mode 0 prepares the player
 * when the view is on screen, mode 1 applies the controller's pendingPlayState, and modes 2 and
 * above both call checkPlaybackStarted.
 */
package app.browser.work

class PlaybackAction(
    private val owner: PlayerOverlayController,
    private val mode: Int
) : java.lang.Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                if (owner.playerView.isShown) {
                    owner.playHelper.preparePlayer()
                }
                // pendingPlayState is a nullable Boolean. Only an explicit false pauses here; null
                // and true leave playback as preparePlayer set it.
                if (owner.pendingPlayState == false) {
                    owner.playHelper.pauseOrDefer()
                    owner.updatePlayPauseIcon(false)
                }
            }
            1 -> {
                if (owner.pendingPlayState == false) {
                    owner.playHelper.pauseOrDefer()
                    owner.updatePlayPauseIcon(false)
                } else if (owner.pendingPlayState == true && owner.playHelper.player?.isPlaying != true) {
                    owner.playHelper.resume()
                    owner.updatePlayPauseIcon(true)
                } else {
                    owner.updatePlayPauseIcon(true)
                }
            }
            2 -> {
                owner.checkPlaybackStarted()
            }
            else -> {
                owner.checkPlaybackStarted()
            }
        }
    }
}
